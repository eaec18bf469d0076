/*
 * Wraps the view_channel_access_channel layout, whose root is a lone image view with no named
 * children, so the binding holds only that root. Both inflate overloads funnel into bind, which
 * null-checks and casts the root.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ca.zenvazo.awl.tv.R;

public final class ViewChannelAccessChannelBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ViewChannelAccessChannelBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelAccessChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelAccessChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. The
    // addView below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_channel_access_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelAccessChannelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatImageView throws ClassCastException here.
    return new ViewChannelAccessChannelBinding((AppCompatImageView) rootView);
  }
}
