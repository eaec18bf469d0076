/*
 * View binding for activity_splash with the ConstraintLayout root and two FrameLayout containers,
 * one for splash content and one for errors. inflate inflates unattached, optionally adds the root
 * to parent, and delegates to bind. bind resolves the views and throws a NullPointerException
 * naming the first missing ID.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout splashActivity;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashErrorContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout splashActivity, @NonNull FrameLayout splashContainer,
      @NonNull FrameLayout splashErrorContainer) {
    this.rootView = rootView;
    this.splashActivity = splashActivity;
    this.splashContainer = splashContainer;
    this.splashErrorContainer = splashErrorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // splashActivity is the root itself, cast rather than looked up, so it cannot be missing; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout splashActivity = (ConstraintLayout) rootView;

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      // This is reached only when splash_container exists; if this lookup fails, id names
      // splash_error_container in the exception message.
      id = R.id.splash_error_container;
      FrameLayout splashErrorContainer = rootView.findViewById(id);
      if (splashErrorContainer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as splashActivity, and both fields refer to the
      // same object.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashActivity, splashContainer,
          splashErrorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
