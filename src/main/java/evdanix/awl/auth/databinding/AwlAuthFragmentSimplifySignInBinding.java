/*
 * Binds the simplified sign-in layout, whose root is a ScrollView, and nests a binding of the
 * password-rules section inside it. bind finds that section by id and binds it through
 * AwlAuthSetPasswordLayoutBinding.bind, then checks the remaining views here. inflate loads the
 * layout and delegates to bind. The scrollView field and the root are the same object.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

public final class AwlAuthFragmentSimplifySignInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding rather than a view; its getRoot is the view found under
   * password_rules_layout.
   */
  @NonNull
  public final AwlAuthSetPasswordLayoutBinding passwordRulesLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtSimplify;

  @NonNull
  public final TextView txtSimplifyDesc;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  private AwlAuthFragmentSimplifySignInBinding(@NonNull ScrollView rootView,
      @NonNull AwlAuthSetPasswordLayoutBinding passwordRulesLayout,
      @NonNull ScrollView scrollView, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtSimplify, @NonNull TextView txtSimplifyDesc,
      @NonNull Guideline verticalGuidelineLeft, @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.passwordRulesLayout = passwordRulesLayout;
    this.scrollView = scrollView;
    this.txtErrorMessage = txtErrorMessage;
    this.txtSimplify = txtSimplify;
    this.txtSimplifyDesc = txtSimplifyDesc;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlAuthFragmentSimplifySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentSimplifySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_auth_fragment_simplify_sign_in, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentSimplifySignInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.password_rules_layout;
      View passwordRulesLayout = rootView.findViewById(id);
      if (passwordRulesLayout == null) {
        break missingId;
      }
      // The nested bind throws its own exception for any view missing inside the section, naming
      // an id from that layout, and it does so before the checks below run. It also casts the
      // section's root to ConstraintLayout.
      AwlAuthSetPasswordLayoutBinding binding_passwordRulesLayout = AwlAuthSetPasswordLayoutBinding.bind(passwordRulesLayout);

      // The root itself is taken as scrollView with no lookup, so a root of another type fails
      // here with ClassCastException before any later id is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txtSimplify;
      TextView txtSimplify = rootView.findViewById(id);
      if (txtSimplify == null) {
        break missingId;
      }

      id = R.id.txtSimplifyDesc;
      TextView txtSimplifyDesc = rootView.findViewById(id);
      if (txtSimplifyDesc == null) {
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

      return new AwlAuthFragmentSimplifySignInBinding((ScrollView) rootView,
          binding_passwordRulesLayout, scrollView, txtErrorMessage, txtSimplify, txtSimplifyDesc,
          verticalGuidelineLeft, verticalGuidelineRight);
    }
    // id here is one of the ids checked in this method; a view missing inside the nested section
    // is reported by that section's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
