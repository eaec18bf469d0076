/*
 * Wraps the view tree of the fragment_change_password layout in an object whose final fields hold
 * fourteen views found under its LinearLayout root, so callers reach them without repeated
 * lookups. There are two ways in: either inflate overload inflates the layout and hands its root
 * to bind, or a caller passes an already inflated root to bind directly. bind finds each view by
 * resource id in a fixed order and calls the private constructor only after every lookup has
 * succeeded, so no field in an instance is null. A missing view ends binding with a
 * NullPointerException that names the first absent id.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final ScrollView containerScrollview;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView createNewPasswordLabel;

  @NonNull
  public final ImageView lengthRuleSuccessIndicator;

  @NonNull
  public final ImageView numberRuleSuccessIndicator;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final LinearLayout rulesContainerView;

  @NonNull
  public final ImageView specialCharacterRuleSuccessIndicator;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView upperCaseRuleSuccessIndicator;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument. Parameters follow alphabetical field order and must match the single call in bind;
   * several share a type, so a swap would still compile.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmPasswordEditText, @NonNull TextView confirmPasswordLabel,
      @NonNull TextInputLayout confirmPasswordTextInputLayout,
      @NonNull ScrollView containerScrollview, @NonNull Button continueButton,
      @NonNull TextView createNewPasswordLabel, @NonNull ImageView lengthRuleSuccessIndicator,
      @NonNull ImageView numberRuleSuccessIndicator, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull LinearLayout rulesContainerView,
      @NonNull ImageView specialCharacterRuleSuccessIndicator, @NonNull LinearLayout titleLayout,
      @NonNull ImageView upperCaseRuleSuccessIndicator) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.containerScrollview = containerScrollview;
    this.continueButton = continueButton;
    this.createNewPasswordLabel = createNewPasswordLabel;
    this.lengthRuleSuccessIndicator = lengthRuleSuccessIndicator;
    this.numberRuleSuccessIndicator = numberRuleSuccessIndicator;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.rulesContainerView = rulesContainerView;
    this.specialCharacterRuleSuccessIndicator = specialCharacterRuleSuccessIndicator;
    this.titleLayout = titleLayout;
    this.upperCaseRuleSuccessIndicator = upperCaseRuleSuccessIndicator;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called on it. A null parent with false gives the same result as the one-argument overload.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because LayoutInflater returns the parent rather
    // than the inflated view when it attaches. Here the parent only supplies layout params, and
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // Attaching happens before bind runs, so if bind throws, the root has still been added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. Each step stores
    // the id it is about to look up, so after a failed lookup id holds exactly that id.
    int id;
    // The labeled block gives failures a single exit: any null result breaks out to the throw
    // below and skips the remaining lookups and the constructor. Because checks run in this order,
    // only the earliest of several missing views is reported.
    missingId: {
      // findViewById searches rootView and all its descendants. Its generic result is cast to the
      // declared type on assignment, so a view of another class with this id throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.confirm_password_editText;
      TextInputEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirm_password_label;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.confirm_password_text_input_layout;
      TextInputLayout confirmPasswordTextInputLayout = rootView.findViewById(id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.container_scrollview;
      ScrollView containerScrollview = rootView.findViewById(id);
      if (containerScrollview == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.create_new_password_label;
      TextView createNewPasswordLabel = rootView.findViewById(id);
      if (createNewPasswordLabel == null) {
        break missingId;
      }

      id = R.id.length_rule_success_indicator;
      ImageView lengthRuleSuccessIndicator = rootView.findViewById(id);
      if (lengthRuleSuccessIndicator == null) {
        break missingId;
      }

      id = R.id.number_rule_success_indicator;
      ImageView numberRuleSuccessIndicator = rootView.findViewById(id);
      if (numberRuleSuccessIndicator == null) {
        break missingId;
      }

      id = R.id.password_editText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.rules_container_view;
      LinearLayout rulesContainerView = rootView.findViewById(id);
      if (rulesContainerView == null) {
        break missingId;
      }

      id = R.id.special_character_rule_success_indicator;
      ImageView specialCharacterRuleSuccessIndicator = rootView.findViewById(id);
      if (specialCharacterRuleSuccessIndicator == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.upper_case_rule_success_indicator;
      ImageView upperCaseRuleSuccessIndicator = rootView.findViewById(id);
      if (upperCaseRuleSuccessIndicator == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((LinearLayout) rootView, confirmPasswordEditText,
          confirmPasswordLabel, confirmPasswordTextInputLayout, containerScrollview, continueButton,
          createNewPasswordLabel, lengthRuleSuccessIndicator, numberRuleSuccessIndicator,
          passwordEditText, passwordInputLayout, rulesContainerView,
          specialCharacterRuleSuccessIndicator, titleLayout, upperCaseRuleSuccessIndicator);
    }
    // Example: if the layout lacks confirm_password_label, the first lookup passes and id is left
    // at R.id.confirm_password_label. getResourceName then gives its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
