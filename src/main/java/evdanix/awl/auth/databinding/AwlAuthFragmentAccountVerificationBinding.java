/*
 * Binds the account-verification screen, which holds a sign-in button, a password input, four text
 * views and six guidelines. inflate creates the tree from
 * R.layout.awl_auth_fragment_account_verification unattached and optionally adds it to the parent
 * before calling bind. bind requires the button, the input, the text views and the left and right
 * vertical guidelines. The four percentage-named guidelines may be null, and the root must be a
 * ConstraintLayout.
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

/**
 * This class is generated from layout/awl_auth_fragment_account_verification.xml
 */
public final class AwlAuthFragmentAccountVerificationBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  /**
   * Comes from the Material components text-field widget, so its text is read through getText like
   * any EditText.
   */
  @NonNull
  public final TextInputEditText editTextPassword;

  /**
   * Nullable, like the other three percentage-named guidelines, because bind never checks them.
   */
  @Nullable
  public final Guideline horizontalGuideline10;

  @Nullable
  public final Guideline horizontalGuideline70;

  @NonNull
  public final TextView txtAccountVerification;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtEnterPassword;

  @NonNull
  public final TextView txtForgotPassword;

  @Nullable
  public final Guideline verticalGuideline20;

  @Nullable
  public final Guideline verticalGuideline80;

  /**
   * Required, in contrast to the percentage guidelines; bind throws if it is absent.
   */
  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  private AwlAuthFragmentAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSignIn, @NonNull TextInputEditText editTextPassword,
      @Nullable Guideline horizontalGuideline10, @Nullable Guideline horizontalGuideline70,
      @NonNull TextView txtAccountVerification, @NonNull TextView txtDetails,
      @NonNull TextView txtEnterPassword, @NonNull TextView txtForgotPassword,
      @Nullable Guideline verticalGuideline20, @Nullable Guideline verticalGuideline80,
      @NonNull Guideline verticalGuidelineLeft, @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.editTextPassword = editTextPassword;
    this.horizontalGuideline10 = horizontalGuideline10;
    this.horizontalGuideline70 = horizontalGuideline70;
    this.txtAccountVerification = txtAccountVerification;
    this.txtDetails = txtDetails;
    this.txtEnterPassword = txtEnterPassword;
    this.txtForgotPassword = txtForgotPassword;
    this.verticalGuideline20 = verticalGuideline20;
    this.verticalGuideline80 = verticalGuideline80;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthFragmentAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_fragment_account_verification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentAccountVerificationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    // The percentage guidelines are optional and may be null.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      // These two horizontal guidelines are looked up without a break, so their absence leaves the
      // field null and never triggers the error.
      id = R.id.horizontalGuideline_10;
      Guideline horizontalGuideline10 = rootView.findViewById(id);

      id = R.id.horizontalGuideline_70;
      Guideline horizontalGuideline70 = rootView.findViewById(id);

      id = R.id.txtAccountVerification;
      TextView txtAccountVerification = rootView.findViewById(id);
      if (txtAccountVerification == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = rootView.findViewById(id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtEnterPassword;
      TextView txtEnterPassword = rootView.findViewById(id);
      if (txtEnterPassword == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // These are also optional. A later failure overwrites id, so the message names
      // verticalGuidelineLeft or verticalGuidelineRight, never these.
      id = R.id.verticalGuideline20;
      Guideline verticalGuideline20 = rootView.findViewById(id);

      id = R.id.verticalGuideline80;
      Guideline verticalGuideline80 = rootView.findViewById(id);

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

      // Thirteen arguments in constructor order, among them four TextViews and six Guidelines. A
      // reordering of same-typed values compiles but silently binds the wrong views.
      return new AwlAuthFragmentAccountVerificationBinding((ConstraintLayout) rootView, btnSignIn,
          editTextPassword, horizontalGuideline10, horizontalGuideline70, txtAccountVerification,
          txtDetails, txtEnterPassword, txtForgotPassword, verticalGuideline20, verticalGuideline80,
          verticalGuidelineLeft, verticalGuidelineRight);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing button produces a
    // message ending in id/btnSignIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
