/*
 * Wraps the login_required_screen layout, whose LinearLayout root is the only view it keeps; no
 * child is looked up, so bind just checks for null and casts.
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

/**
 * Build from layout file login_required_screen.xml.
 */

public final class LoginRequiredScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoginRequiredScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRequiredScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRequiredScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view goes straight to bind, so this same root object is what getRoot later
    // returns.
    View root = inflater.inflate(R.layout.login_required_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRequiredScreenBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast, so this check is what
    // reports a null argument, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginRequiredScreenBinding((LinearLayout) rootView);
  }
}
