/*
 * Wraps the empty-view layout, whose whole tree is one LinearLayout root exposed both through
 * getRoot and as viewAllLayout. bind does no child lookups, so it never fails for a missing id,
 * only for a null or wrongly typed root.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import java.util.Objects;

public final class EmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewAllLayout;

  private EmptyViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewAllLayout) {
    this.rootView = rootView;
    this.viewAllLayout = viewAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayoutBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView when given null, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the root is not a LinearLayout; after it,
    // viewAllLayout and the root are the same object.
    LinearLayout viewAllLayout = (LinearLayout) rootView;

    return new EmptyViewLayoutBinding((LinearLayout) rootView, viewAllLayout);
  }
}
