/*
 * Binds the password-creation section to typed fields. This is a ConstraintLayout holding two
 * password inputs with their input layouts, four rule texts, a create button and labels. It is
 * used on its own through inflate, or bound to an included subtree by
 * AwlAuthFragmentSimplifySignInBinding.bind. Every view it exposes is required: bind runs a fixed
 * chain of lookups and either builds the instance with all of them or throws naming the first
 * absent id.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import evdanix.awl.auth.R;
import evdanix.awl.auth.widget.CustomTextInputLayout;

public final class AwlAuthSetPasswordLayoutBinding implements ViewBinding {
  /**
   * getRoot narrows to ConstraintLayout, matching the cast bind applies before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextInputEditText editNewPassword;

  @NonNull
  public final CustomTextInputLayout editNewPasswordLayout;

  @NonNull
  public final TextInputEditText editRetypePassword;

  @NonNull
  public final CustomTextInputLayout editRetypePasswordLayout;

  @NonNull
  public final LinearLayout passwordRulesllLayout;

  @NonNull
  public final TextView txtConfirmPassword;

  @NonNull
  public final TextView txtCreatePassword;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtRule1;

  @NonNull
  public final TextView txtRule2;

  @NonNull
  public final TextView txtRule3;

  @NonNull
  public final TextView txtRule4;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  /**
   * Private; takes the root already cast to ConstraintLayout and every child already checked
   * non-null by bind.
   */
  private AwlAuthSetPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull TextInputEditText editNewPassword,
      @NonNull CustomTextInputLayout editNewPasswordLayout,
      @NonNull TextInputEditText editRetypePassword,
      @NonNull CustomTextInputLayout editRetypePasswordLayout,
      @NonNull LinearLayout passwordRulesllLayout, @NonNull TextView txtConfirmPassword,
      @NonNull TextView txtCreatePassword, @NonNull TextView txtDetails,
      @NonNull TextView txtRule1, @NonNull TextView txtRule2, @NonNull TextView txtRule3,
      @NonNull TextView txtRule4, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordLayout = editNewPasswordLayout;
    this.editRetypePassword = editRetypePassword;
    this.editRetypePasswordLayout = editRetypePasswordLayout;
    this.passwordRulesllLayout = passwordRulesllLayout;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtCreatePassword = txtCreatePassword;
    this.txtDetails = txtDetails;
    this.txtRule1 = txtRule1;
    this.txtRule2 = txtRule2;
    this.txtRule3 = txtRule3;
    this.txtRule4 = txtRule4;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent, so no parent-derived layout params and no attachment.
   */
  @NonNull
  public static AwlAuthSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.awl_auth_set_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called both from inflate and from AwlAuthFragmentSimplifySignInBinding.bind with the included
   * section's view, so an exception thrown here also propagates out of that outer bind.
   */
  @NonNull
  public static AwlAuthSetPasswordLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id names the first one that is missing.
    int id;
    // No lookup here is optional: all fifteen child views are checked before the instance is
    // built.
    missingId: {
      id = R.id.btnCreate;
      // findViewById's generic result is cast to the declared type at assignment. An id bound to a
      // view of another class therefore throws ClassCastException here rather than the
      // missing-view exception below.
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.editNewPassword;
      TextInputEditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.editNewPasswordLayout;
      CustomTextInputLayout editNewPasswordLayout = rootView.findViewById(id);
      if (editNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.editRetypePassword;
      TextInputEditText editRetypePassword = rootView.findViewById(id);
      if (editRetypePassword == null) {
        break missingId;
      }

      id = R.id.editRetypePasswordLayout;
      CustomTextInputLayout editRetypePasswordLayout = rootView.findViewById(id);
      if (editRetypePasswordLayout == null) {
        break missingId;
      }

      id = R.id.passwordRulesllLayout;
      LinearLayout passwordRulesllLayout = rootView.findViewById(id);
      if (passwordRulesllLayout == null) {
        break missingId;
      }

      id = R.id.txtConfirmPassword;
      TextView txtConfirmPassword = rootView.findViewById(id);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtCreatePassword;
      TextView txtCreatePassword = rootView.findViewById(id);
      if (txtCreatePassword == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = rootView.findViewById(id);
      if (txtDetails == null) {
        break missingId;
      }

      // The four rule texts are checked in number order, so if several are absent, the
      // lowest-numbered one is reported.
      id = R.id.txtRule1;
      TextView txtRule1 = rootView.findViewById(id);
      if (txtRule1 == null) {
        break missingId;
      }

      id = R.id.txtRule2;
      TextView txtRule2 = rootView.findViewById(id);
      if (txtRule2 == null) {
        break missingId;
      }

      id = R.id.txtRule3;
      TextView txtRule3 = rootView.findViewById(id);
      if (txtRule3 == null) {
        break missingId;
      }

      id = R.id.txtRule4;
      TextView txtRule4 = rootView.findViewById(id);
      if (txtRule4 == null) {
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

      // Reached only after every check passes; the cast requires the section's root element to be
      // a ConstraintLayout.
      return new AwlAuthSetPasswordLayoutBinding((ConstraintLayout) rootView, btnCreate,
          editNewPassword, editNewPasswordLayout, editRetypePassword, editRetypePasswordLayout,
          passwordRulesllLayout, txtConfirmPassword, txtCreatePassword, txtDetails, txtRule1,
          txtRule2, txtRule3, txtRule4, verticalGuidelineLeft, verticalGuidelineRight);
    }
    // For example, a section lacking txtDetails breaks out with id set to R.id.txtDetails, and the
    // message names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
