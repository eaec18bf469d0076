/*
 * Binds the profile login activity layout: a LinearLayout root holding a toolbar and a FrameLayout
 * for fragment content. The inflate overloads create the tree and call bind. bind finds both
 * children by id, in order, and throws NullPointerException naming the first one missing. All
 * references are final and fixed at construction.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.toolbar.BondToolbarLayout;

public final class ProfileLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  private ProfileLoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BondToolbarLayout craveTvToolbarLayout, @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when requested. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.profile_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoginActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The toolbar is looked up first, so when both views are absent the message names
    // crave_tv_toolbar_layout.
    missingId: {
      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProfileLoginActivityBinding((LinearLayout) rootView, craveTvToolbarLayout,
          fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
