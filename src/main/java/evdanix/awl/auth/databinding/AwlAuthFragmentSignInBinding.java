/*
 * Binds the sign-in screen layout to typed fields. inflate loads the layout resource and hands its
 * root to bind. bind looks up each child view by id and passes them to the private constructor, so
 * callers only ever get an instance whose required views were all found. Each instance holds only
 * final view references and no other state, and each inflate or bind call makes a new one.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import evdanix.awl.auth.R;
import evdanix.awl.auth.widget.CustomTextInputLayout;

public final class AwlAuthFragmentSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button awlAuthSignInChooseProvider;

  @NonNull
  public final Button awlAuthSignInContinue;

  @NonNull
  public final TextView awlAuthSignInContinueSignInWithProviderText;

  @NonNull
  public final TextView awlAuthSignInForgotPassword;

  @NonNull
  public final TextInputEditText awlAuthSignInPasswordEditText;

  @NonNull
  public final TextView awlAuthSignInSignInThroughCraveText;

  @NonNull
  public final TextInputEditText awlAuthSignInUsernameEditText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Nullable, unlike most fields. bind looks up the three top and side guidelines without a
   * missing-id check, so a layout without them still binds and the field is null; callers must
   * test before use.
   */
  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final CustomTextInputLayout passwordLayout;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtOR;

  @NonNull
  public final CustomTextInputLayout usernameLayout;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  @NonNull
  public final View viewLine;

  private AwlAuthFragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button awlAuthSignInChooseProvider, @NonNull Button awlAuthSignInContinue,
      @NonNull TextView awlAuthSignInContinueSignInWithProviderText,
      @NonNull TextView awlAuthSignInForgotPassword,
      @NonNull TextInputEditText awlAuthSignInPasswordEditText,
      @NonNull TextView awlAuthSignInSignInThroughCraveText,
      @NonNull TextInputEditText awlAuthSignInUsernameEditText, @NonNull FrameLayout frameLayout,
      @Nullable Guideline guidelineLeft, @Nullable Guideline guidelineRight,
      @Nullable Guideline guidelineTop, @NonNull CustomTextInputLayout passwordLayout,
      @NonNull TextView txtErrorMessage, @NonNull TextView txtOR,
      @NonNull CustomTextInputLayout usernameLayout, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.awlAuthSignInChooseProvider = awlAuthSignInChooseProvider;
    this.awlAuthSignInContinue = awlAuthSignInContinue;
    this.awlAuthSignInContinueSignInWithProviderText = awlAuthSignInContinueSignInWithProviderText;
    this.awlAuthSignInForgotPassword = awlAuthSignInForgotPassword;
    this.awlAuthSignInPasswordEditText = awlAuthSignInPasswordEditText;
    this.awlAuthSignInSignInThroughCraveText = awlAuthSignInSignInThroughCraveText;
    this.awlAuthSignInUsernameEditText = awlAuthSignInUsernameEditText;
    this.frameLayout = frameLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.passwordLayout = passwordLayout;
    this.txtErrorMessage = txtErrorMessage;
    this.txtOR = txtOR;
    this.usernameLayout = usernameLayout;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static AwlAuthFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so LayoutInflater can build layout params of
    // the parent's type from the root's layout attributes, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.awl_auth_fragment_sign_in, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind call, so they fail with the same exception when a
    // required view is missing.
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentSignInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id names the first one that is missing.
    int id;
    // break missingId jumps past the return to the code after the block, with id still holding the
    // id whose lookup returned null. The return inside the block is reached only when every check
    // passes.
    missingId: {
      // Each lookup searches the whole subtree under rootView, not only direct children. The order
      // of these checks fixes which id is reported: if both txtOR and viewLine were absent, only
      // txtOR would be named.
      id = R.id.awlAuthSignIn_chooseProvider;
      Button awlAuthSignInChooseProvider = rootView.findViewById(id);
      if (awlAuthSignInChooseProvider == null) {
        break missingId;
      }

      id = R.id.awlAuthSignIn_continue;
      Button awlAuthSignInContinue = rootView.findViewById(id);
      if (awlAuthSignInContinue == null) {
        break missingId;
      }

      id = R.id.awlAuthSignIn_continue_signInWithProviderText;
      TextView awlAuthSignInContinueSignInWithProviderText = rootView.findViewById(id);
      if (awlAuthSignInContinueSignInWithProviderText == null) {
        break missingId;
      }

      id = R.id.awlAuthSignIn_forgotPassword;
      TextView awlAuthSignInForgotPassword = rootView.findViewById(id);
      if (awlAuthSignInForgotPassword == null) {
        break missingId;
      }

      id = R.id.awlAuthSignIn_passwordEditText;
      TextInputEditText awlAuthSignInPasswordEditText = rootView.findViewById(id);
      if (awlAuthSignInPasswordEditText == null) {
        break missingId;
      }

      id = R.id.awlAuth_SignIn_SignInThroughCraveText;
      TextView awlAuthSignInSignInThroughCraveText = rootView.findViewById(id);
      if (awlAuthSignInSignInThroughCraveText == null) {
        break missingId;
      }

      id = R.id.awlAuthSignIn_usernameEditText;
      TextInputEditText awlAuthSignInUsernameEditText = rootView.findViewById(id);
      if (awlAuthSignInUsernameEditText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The guidelines are optional and may be null.
      Guideline guidelineLeft = rootView.findViewById(R.id.guidelineLeft);

      Guideline guidelineRight = rootView.findViewById(R.id.guidelineRight);

      Guideline guidelineTop = rootView.findViewById(R.id.guidelineTop);

      // Checks resume here after the three optional guidelines, whose lookups never set id.
      id = R.id.passwordLayout;
      CustomTextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txtOR;
      TextView txtOR = rootView.findViewById(id);
      if (txtOR == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      CustomTextInputLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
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

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException even after all lookups succeeded.
      return new AwlAuthFragmentSignInBinding((ConstraintLayout) rootView,
          awlAuthSignInChooseProvider, awlAuthSignInContinue,
          awlAuthSignInContinueSignInWithProviderText, awlAuthSignInForgotPassword,
          awlAuthSignInPasswordEditText, awlAuthSignInSignInThroughCraveText,
          awlAuthSignInUsernameEditText, frameLayout, guidelineLeft, guidelineRight, guidelineTop,
          passwordLayout, txtErrorMessage, txtOR, usernameLayout, verticalGuidelineLeft,
          verticalGuidelineRight, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name, so for a missing
    // usernameLayout the message ends in that id's package-qualified name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
