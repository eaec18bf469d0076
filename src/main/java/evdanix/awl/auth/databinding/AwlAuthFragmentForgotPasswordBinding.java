/*
 * Binds the awl_auth_fragment_forgot_password layout, which has an email input with its
 * CustomTextInputLayout, a continue button, three text views and five guidelines. Either inflate
 * method builds the tree and hands it to bind. bind resolves each child by id and throws on the
 * first required view that is absent. It accepts the three guidelines marked Nullable being
 * missing, so a returned instance may hold null only in those fields. getRoot returns the
 * ConstraintLayout the lookups ran against.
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

import com.google.android.material.textfield.TextInputEditText;

import evdanix.awl.auth.R;
import evdanix.awl.auth.widget.CustomTextInputLayout;

public final class AwlAuthFragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final CustomTextInputLayout emailLayout;

  /**
   * Null when the layout lacks this id. The bdu selection binding requires a view with this same
   * id, but this binding does not.
   */
  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  /**
   * Like guidelineLeft and guidelineRight, this is stored unchecked and may be null.
   */
  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final TextView txtEnterYourEmail;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  /**
   * Private; bind is its only caller, and it passes null only for the three optional guidelines.
   */
  private AwlAuthFragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull TextInputEditText editTextEmail,
      @NonNull CustomTextInputLayout emailLayout, @Nullable Guideline guidelineLeft,
      @Nullable Guideline guidelineRight, @Nullable Guideline guidelineTop,
      @NonNull TextView txtEnterYourEmail, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtForgotPassword, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editTextEmail = editTextEmail;
    this.emailLayout = emailLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.txtEnterYourEmail = txtEnterYourEmail;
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
  public static AwlAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied
    // until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies LayoutParams and the call returns
    // the inflated root that bind expects.
    View root = inflater.inflate(R.layout.awl_auth_fragment_forgot_password, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the last required lookup, so after a break it names the missing view.
    int id;
    // A break leaves this block and falls through to the throw; finding all required views returns
    // from inside it.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      CustomTextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      // The three optional guideline lookups leave id unchanged, so a missing guideline can never
      // be the one reported.
      Guideline guidelineLeft = rootView.findViewById(R.id.guidelineLeft);

      Guideline guidelineRight = rootView.findViewById(R.id.guidelineRight);

      Guideline guidelineTop = rootView.findViewById(R.id.guidelineTop);

      id = R.id.txtEnterYourEmail;
      TextView txtEnterYourEmail = rootView.findViewById(id);
      if (txtEnterYourEmail == null) {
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

      // The two vertical guidelines are required, while the three guidelines above are not.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new AwlAuthFragmentForgotPasswordBinding((ConstraintLayout) rootView, btnContinue,
          editTextEmail, emailLayout, guidelineLeft, guidelineRight, guidelineTop,
          txtEnterYourEmail, txtErrorMessage, txtForgotPassword, verticalGuidelineLeft,
          verticalGuidelineRight);
    }
    // Example: with no txtForgotPassword in the layout, id still equals R.id.txtForgotPassword
    // here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
