/*
 * Binds the welcome splash layout: inflate creates the tree and bind collects a continue text
 * view, a logo image, and title and description text views from it. Unlike the other fields,
 * splashActivity is the root itself cast to ConstraintLayout, so it and getRoot return the same
 * object and that field never triggers the missing-view error. A missing id aborts with a
 * NullPointerException that names it.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class WelcomeSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view carrying this id must be a TextView or a subclass, or the
   * lookup's cast fails.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout splashActivity;

  @NonNull
  public final TextView welcomeDescription;

  @NonNull
  public final TextView welcomeTitle;

  private WelcomeSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueButton, @NonNull ImageView logo,
      @NonNull ConstraintLayout splashActivity, @NonNull TextView welcomeDescription,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.logo = logo;
    this.splashActivity = splashActivity;
    this.welcomeDescription = welcomeDescription;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout's root; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continue_button;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // No lookup here: the root is used directly, so this step cannot break out of the block, but
      // a root of another type fails this cast with ClassCastException before the remaining
      // lookups run.
      ConstraintLayout splashActivity = (ConstraintLayout) rootView;

      id = R.id.welcome_description;
      TextView welcomeDescription = rootView.findViewById(id);
      if (welcomeDescription == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = rootView.findViewById(id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new WelcomeSplashBinding((ConstraintLayout) rootView, continueButton, logo,
          splashActivity, welcomeDescription, welcomeTitle);
    }
    // If the description view is the first absent view, for example, continueButton and logo have
    // been found, and the message ends with id/welcome_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
