/*
 * Binds the forgot-password confirmation layout to typed fields. inflate loads the layout and
 * passes its root to bind. bind checks the send button, five text views and two vertical
 * guidelines, and treats three other guidelines as optional. It builds the instance only when
 * every required view was found; otherwise it throws naming the first missing id.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

public final class FragmentAwlAuthForgotPasswordConfirmationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendEmail;

  /**
   * May be null: bind does not check the three top and side guidelines, so each is null when the
   * layout has no view with that id.
   */
  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final TextView incorrectEmail;

  @NonNull
  public final TextView txtAlertMessage;

  @NonNull
  public final TextView txtEmailAddress;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private FragmentAwlAuthForgotPasswordConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendEmail, @Nullable Guideline guidelineLeft,
      @Nullable Guideline guidelineRight, @Nullable Guideline guidelineTop,
      @NonNull TextView incorrectEmail, @NonNull TextView txtAlertMessage,
      @NonNull TextView txtEmailAddress, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtForgotPassword, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.incorrectEmail = incorrectEmail;
    this.txtAlertMessage = txtAlertMessage;
    this.txtEmailAddress = txtEmailAddress;
    this.txtErrorMessage = txtErrorMessage;
    this.txtForgotPassword = txtForgotPassword;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwlAuthForgotPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwlAuthForgotPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.fragment_awl_auth_forgot_password_confirmation, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwlAuthForgotPasswordConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id names the first one that is missing.
    int id;
    // break missingId leaves the block with id set to the failed lookup; the return inside is
    // reached only when all checks pass.
    missingId: {
      id = R.id.btnSendEmail;
      Button btnSendEmail = rootView.findViewById(id);
      if (btnSendEmail == null) {
        break missingId;
      }

      // The guidelines are optional and may be null.
      Guideline guidelineLeft = rootView.findViewById(R.id.guidelineLeft);

      Guideline guidelineRight = rootView.findViewById(R.id.guidelineRight);

      Guideline guidelineTop = rootView.findViewById(R.id.guidelineTop);

      // id is reassigned only for checked lookups, so an absent guideline never becomes the
      // reported id.
      id = R.id.incorrectEmail;
      TextView incorrectEmail = rootView.findViewById(id);
      if (incorrectEmail == null) {
        break missingId;
      }

      id = R.id.txtAlertMessage;
      TextView txtAlertMessage = rootView.findViewById(id);
      if (txtAlertMessage == null) {
        break missingId;
      }

      id = R.id.txtEmailAddress;
      TextView txtEmailAddress = rootView.findViewById(id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft;
      Guideline verticalGuidelineLeft = rootView.findViewById(id);
      if (verticalGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight;
      Guideline verticalGuidelineRight = rootView.findViewById(id);
      if (verticalGuidelineRight == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentAwlAuthForgotPasswordConfirmationBinding((ConstraintLayout) rootView,
          btnSendEmail, guidelineLeft, guidelineRight, guidelineTop, incorrectEmail,
          txtAlertMessage, txtEmailAddress, txtErrorMessage, txtForgotPassword,
          verticalGuidelineLeft, verticalGuidelineRight);
    }
    // For example, if both txtEmailAddress and txtForgotPassword are absent, the check order makes
    // only txtEmailAddress's full resource name appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from receiving a binding with a null
    // required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
