/*
 * Binds a layout that exposes nothing but its root View. inflate creates the view, optionally adds
 * it to a parent, and bind wraps it once it is known to be non-null.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class HorizontalLoginLineIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Keeps the root exactly as passed, without a cast, so the root may be any View subtype.
   */
  private HorizontalLoginLineIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLoginLineIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLoginLineIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_login_line_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLoginLineIncludeBinding bind(@NonNull View rootView) {
    // bind has no child lookups to fail, so this null check is its only guard. It throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalLoginLineIncludeBinding(rootView);
  }
}
