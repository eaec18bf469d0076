/*
 * Binds channel_access_activity_layout, whose ConstraintLayout root must contain a FrameLayout
 * with id access_container and a BondToolbarLayout with id crave_tv_toolbar_layout. bind checks
 * them in that order and throws NullPointerException naming the first one missing. Otherwise the
 * constructor keeps both views and the root in final fields, and getRoot hands the root back.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.toolbar.BondToolbarLayout;

public final class ChannelAccessActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FrameLayout, so the view under access_container must be a FrameLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout accessContainer;

  @NonNull
  public final BondToolbarLayout craveTvToolbarLayout;

  private ChannelAccessActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accessContainer, @NonNull BondToolbarLayout craveTvToolbarLayout) {
    this.rootView = rootView;
    this.accessContainer = accessContainer;
    this.craveTvToolbarLayout = craveTvToolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelAccessActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelAccessActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachment is done by addView when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.channel_access_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelAccessActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When access_container is missing, the block is left before the toolbar lookup, so only the
    // first absent id is ever reported.
    missingId: {
      id = R.id.access_container;
      FrameLayout accessContainer = rootView.findViewById(id);
      if (accessContainer == null) {
        break missingId;
      }

      id = R.id.crave_tv_toolbar_layout;
      BondToolbarLayout craveTvToolbarLayout = rootView.findViewById(id);
      if (craveTvToolbarLayout == null) {
        break missingId;
      }

      return new ChannelAccessActivityLayoutBinding((ConstraintLayout) rootView, accessContainer,
          craveTvToolbarLayout);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
