/*
 * Gives typed access to the views of the channel_access_fragment_layout resource, whose root is a
 * ScrollView. Both inflate overloads end in bind, and bind can also be called directly on a view
 * that was inflated elsewhere. bind looks up ten child views by resource id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. Any
 * instance that exists therefore has every public field set. Nothing changes after construction,
 * and the private constructor is reached only from bind.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class ChannelAccessFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout accessContainer;

  @NonNull
  public final Flow accessibleChannels;

  @NonNull
  public final ImageView accessibleCheck;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than holding
   * them as children.
   */
  @NonNull
  public final Group accessibleGroup;

  @NonNull
  public final TextView haveAccessExcerpt;

  @NonNull
  public final Flow inaccessibleChannels;

  @NonNull
  public final Group inaccessibleGroup;

  @NonNull
  public final ImageView inaccessibleLock;

  @NonNull
  public final TextView noAccessExcerpt;

  @NonNull
  public final Button startBrowsingButton;

  private ChannelAccessFragmentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout accessContainer, @NonNull Flow accessibleChannels,
      @NonNull ImageView accessibleCheck, @NonNull Group accessibleGroup,
      @NonNull TextView haveAccessExcerpt, @NonNull Flow inaccessibleChannels,
      @NonNull Group inaccessibleGroup, @NonNull ImageView inaccessibleLock,
      @NonNull TextView noAccessExcerpt, @NonNull Button startBrowsingButton) {
    this.rootView = rootView;
    this.accessContainer = accessContainer;
    this.accessibleChannels = accessibleChannels;
    this.accessibleCheck = accessibleCheck;
    this.accessibleGroup = accessibleGroup;
    this.haveAccessExcerpt = haveAccessExcerpt;
    this.inaccessibleChannels = inaccessibleChannels;
    this.inaccessibleGroup = inaccessibleGroup;
    this.inaccessibleLock = inaccessibleLock;
    this.noAccessExcerpt = noAccessExcerpt;
    this.startBrowsingButton = startBrowsingButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelAccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelAccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still supplies layout params, and
    // attaching happens below so that the returned value is the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.channel_access_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelAccessFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the identifier that
    // was not found for the error path after it.
    missingId: {
      id = R.id.access_container;
      ConstraintLayout accessContainer = (ConstraintLayout) rootView.findViewById(id);
      if (accessContainer == null) {
        break missingId;
      }

      id = R.id.accessible_channels;
      Flow accessibleChannels = (Flow) rootView.findViewById(id);
      if (accessibleChannels == null) {
        break missingId;
      }

      id = R.id.accessible_check;
      ImageView accessibleCheck = (ImageView) rootView.findViewById(id);
      if (accessibleCheck == null) {
        break missingId;
      }

      id = R.id.accessible_group;
      Group accessibleGroup = (Group) rootView.findViewById(id);
      if (accessibleGroup == null) {
        break missingId;
      }

      id = R.id.have_access_excerpt;
      TextView haveAccessExcerpt = (TextView) rootView.findViewById(id);
      if (haveAccessExcerpt == null) {
        break missingId;
      }

      id = R.id.inaccessible_channels;
      Flow inaccessibleChannels = (Flow) rootView.findViewById(id);
      if (inaccessibleChannels == null) {
        break missingId;
      }

      id = R.id.inaccessible_group;
      Group inaccessibleGroup = (Group) rootView.findViewById(id);
      if (inaccessibleGroup == null) {
        break missingId;
      }

      id = R.id.inaccessible_lock;
      ImageView inaccessibleLock = (ImageView) rootView.findViewById(id);
      if (inaccessibleLock == null) {
        break missingId;
      }

      id = R.id.no_access_excerpt;
      TextView noAccessExcerpt = (TextView) rootView.findViewById(id);
      if (noAccessExcerpt == null) {
        break missingId;
      }

      id = R.id.start_browsing_button;
      Button startBrowsingButton = (Button) rootView.findViewById(id);
      if (startBrowsingButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ChannelAccessFragmentLayoutBinding((ScrollView) rootView, accessContainer,
          accessibleChannels, accessibleCheck, accessibleGroup, haveAccessExcerpt,
          inaccessibleChannels, inaccessibleGroup, inaccessibleLock, noAccessExcerpt,
          startBrowsingButton);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so a layout lacking the button yields a message ending in id/start_browsing_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
