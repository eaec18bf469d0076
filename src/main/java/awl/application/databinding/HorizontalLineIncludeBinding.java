/*
 * Binds a layout that needs no child references, so the binding holds only its root view, of any
 * View type. The inflate overloads build that view and bind wraps it after a null check.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class HorizontalLineIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Stores the root as given. No cast is applied, so any View is accepted.
   */
  private HorizontalLineIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLineIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLineIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the layout root rather than parent. A true flag
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.horizontal_line_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLineIncludeBinding bind(@NonNull View rootView) {
    // This is the only validation in bind: with no lookups, a null root throws here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalLineIncludeBinding(rootView);
  }
}
