/*
 * Wraps the view_brand_screen_logo layout, whose root is itself the single image view. The binding
 * therefore exposes that one view twice, through getRoot and through brandPageLogo. inflate builds
 * the view and hands it to bind, which needs no child lookup.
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

public final class ViewBrandScreenLogoBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView brandPageLogo;

  private ViewBrandScreenLogoBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView brandPageLogo) {
    this.rootView = rootView;
    this.brandPageLogo = brandPageLogo;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandScreenLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandScreenLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brand_screen_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandScreenLogoBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite the annotation. This check then throws a
    // NullPointerException naming the parameter, instead of building a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatImageView or any other type throws ClassCastException; the same
    // object goes into both fields.
    AppCompatImageView brandPageLogo = (AppCompatImageView) rootView;

    return new ViewBrandScreenLogoBinding((AppCompatImageView) rootView, brandPageLogo);
  }
}
