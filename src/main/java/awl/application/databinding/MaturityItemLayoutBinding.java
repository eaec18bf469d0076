/*
 * Wraps the maturity_item_layout layout, whose root is a MaturityItemLayout with no required
 * children. bind casts the root once and passes that one object as both rootView and
 * maturityItemView, so getRoot and the public field always refer to the same view.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.MaturityItemLayout;

public final class MaturityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaturityItemLayout rootView;

  /**
   * Alias of rootView, set from the same cast in bind.
   */
  @NonNull
  public final MaturityItemLayout maturityItemView;

  private MaturityItemLayoutBinding(@NonNull MaturityItemLayout rootView,
      @NonNull MaturityItemLayout maturityItemView) {
    this.rootView = rootView;
    this.maturityItemView = maturityItemView;
  }

  @Override
  @NonNull
  public MaturityItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaturityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaturityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maturity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaturityItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaturityItemLayout throws ClassCastException here, after the null check
    // above.
    MaturityItemLayout maturityItemView = (MaturityItemLayout) rootView;

    return new MaturityItemLayoutBinding(maturityItemView, maturityItemView);
  }
}
