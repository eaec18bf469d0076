/*
 * Wraps a layout whose root is a FeaturedItemLayout and which exposes no child views. bind only
 * checks the root for null and casts it.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.row.featured.FeaturedItemLayout;

public final class FeaturedContentRowBinding implements ViewBinding {
  @NonNull
  private final FeaturedItemLayout rootView;

  private FeaturedContentRowBinding(@NonNull FeaturedItemLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeaturedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featured_content_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedContentRowBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null root fails with an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FeaturedContentRowBinding((FeaturedItemLayout) rootView);
  }
}
