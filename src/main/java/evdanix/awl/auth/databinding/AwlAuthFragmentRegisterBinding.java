/*
 * Binds the awl_auth_fragment_register layout: a scroll view, three text views and six guidelines.
 * inflate builds the tree and passes it to bind. bind looks up every child by id, tolerates the
 * absence of five optional views, and throws on the first missing required one. getRoot returns
 * the ConstraintLayout that holds them. Here txtErrorMessage is optional, while the email and
 * forgot-password bindings require a view with that id.
 */
package evdanix.awl.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import evdanix.awl.auth.R;

public final class AwlAuthFragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final Guideline horizontalGuideline10;

  @Nullable
  public final Guideline horizontalGuideline70;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtEmail;

  /**
   * Null when the layout has no txtErrorMessage view, since bind stores the lookup result without
   * checking it.
   */
  @Nullable
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtRegister;

  @Nullable
  public final Guideline verticalGuideline20;

  @Nullable
  public final Guideline verticalGuideline80;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  /**
   * Private; every NonNull argument has already been checked by bind.
   */
  private AwlAuthFragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline horizontalGuideline10, @Nullable Guideline horizontalGuideline70,
      @NonNull ScrollView scrollView, @NonNull TextView txtEmail, @Nullable TextView txtErrorMessage,
      @NonNull TextView txtRegister, @Nullable Guideline verticalGuideline20,
      @Nullable Guideline verticalGuideline80, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.horizontalGuideline10 = horizontalGuideline10;
    this.horizontalGuideline70 = horizontalGuideline70;
    this.scrollView = scrollView;
    this.txtEmail = txtEmail;
    this.txtErrorMessage = txtErrorMessage;
    this.txtRegister = txtRegister;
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
  public static AwlAuthFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlAuthFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so this returns the inflated root rather than the parent, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.awl_auth_fragment_register, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlAuthFragmentRegisterBinding bind(@NonNull View rootView) {
    // No value is assigned before the optional lookups. Every break comes after an assignment, so
    // id always holds the last required id tried when the throw is reached.
    int id;
    missingId: {
      // The two horizontal guidelines are optional and come before any required lookup, so they
      // cannot cause a break.
      Guideline horizontalGuideline10 = rootView.findViewById(R.id.horizontalGuideline_10);

      Guideline horizontalGuideline70 = rootView.findViewById(R.id.horizontalGuideline_70);

      // scrollView is the first required check, so a layout missing both scrollView and txtEmail
      // reports only scrollView.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      // Looked up without updating id or checking for null, because this text view is optional
      // here.
      TextView txtErrorMessage = rootView.findViewById(R.id.txtErrorMessage);

      id = R.id.txtRegister;
      TextView txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      Guideline verticalGuideline20 = rootView.findViewById(R.id.verticalGuideline20);

      Guideline verticalGuideline80 = rootView.findViewById(R.id.verticalGuideline80);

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
      return new AwlAuthFragmentRegisterBinding((ConstraintLayout) rootView, horizontalGuideline10,
          horizontalGuideline70, scrollView, txtEmail, txtErrorMessage, txtRegister,
          verticalGuideline20, verticalGuideline80, verticalGuidelineLeft, verticalGuidelineRight);
    }
    // Example: if verticalGuidelineRight is absent, id still equals R.id.verticalGuidelineRight,
    // and getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
