/*
 * Binds the awl_auth_fragment_enter_email layout, whose email field sits inside a
 * CustomTextInputLayout next to a continue button, text views and guidelines. inflate builds the
 * tree and hands it to bind. bind looks up every child by id in a fixed order and throws on the
 * first one that is absent. Unlike the other bindings, this one has no optional views, so every
 * field of a returned instance is non-null. getRoot returns the ConstraintLayout the fields were
 * found in.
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

public final class AwlAuthFragmentEnterEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final CustomTextInputLayout emailLayout;

  @NonNull
  public final TextView txtEnterYourEmail;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  /**
   * Only stores references; bind has already checked each one for null.
   */
  private AwlAuthFragmentEnterEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull TextInputEditText editTextEmail,
      @NonNull CustomTextInputLayout emailLayout, @NonNull TextView txtEnterYourEmail,
      @NonNull TextView txtErrorMessage, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editTextEmail = editTextEmail;
    this.emailLayout = emailLayout;
    this.txtEnterYourEmail = txtEnterYourEmail;
    this.txtErrorMessage = txtErrorMessage;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthFragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when requested, is done by the addView below, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.awl_auth_fragment_enter_email, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentEnterEmailBinding bind(@NonNull View rootView) {
    // Each required lookup assigns id first, which lets the code after the labeled block report
    // exactly which view was missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both btnContinue and
      // editTextEmail are missing, only btnContinue appears in the message.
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

      // Throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new AwlAuthFragmentEnterEmailBinding((ConstraintLayout) rootView, btnContinue,
          editTextEmail, emailLayout, txtEnterYourEmail, txtErrorMessage, verticalGuidelineLeft,
          verticalGuidelineRight);
    }
    // getResourceName turns the failed id into its full resource name for the message; it needs
    // the id to exist in the resources that rootView can see.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
