/*
 * Binds a grid-item layout whose only view is an ImageView root. That view is stored both as the
 * root and as imgBduItem, so bind only null-checks and casts it.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

/**
 * This class is generated from layout/awl_auth_fragment_bdu_grid_item.xml
 */
public final class AwlAuthFragmentBduGridItemBinding implements ViewBinding{
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgBduItem;

  private AwlAuthFragmentBduGridItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgBduItem) {
    this.rootView = rootView;
    this.imgBduItem = imgBduItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthFragmentBduGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentBduGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_fragment_bdu_grid_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentBduGridItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a binding with two null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView imgBduItem = (ImageView) rootView;

    return new AwlAuthFragmentBduGridItemBinding((ImageView) rootView, imgBduItem);
  }
}
