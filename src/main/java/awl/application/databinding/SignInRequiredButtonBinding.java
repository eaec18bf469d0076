/*
 * Binds the sign_in_required_button layout: a LinearLayout root with a sign-in TextView and a lock
 * AppCompatImageView. inflate creates the views and passes the root to bind. bind finds both
 * children by id and throws NullPointerException naming the first missing one, and it can also be
 * called on a view inflated elsewhere.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class SignInRequiredButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final AppCompatImageView imageLock;

  private SignInRequiredButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSignIn,
      @NonNull AppCompatImageView imageLock) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.imageLock = imageLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInRequiredButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInRequiredButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand afterward, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_required_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInRequiredButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    missingId: {
      // btn_sign_in is checked before image_lock, so if both are missing the error names
      // btn_sign_in.
      id = R.id.btn_sign_in;
      TextView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.image_lock;
      AppCompatImageView imageLock = rootView.findViewById(id);
      if (imageLock == null) {
        break missingId;
      }

      // This fails with ClassCastException unless the root view is a LinearLayout.
      return new SignInRequiredButtonBinding((LinearLayout) rootView, btnSignIn, imageLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
