/*
 * Binds the fragment_short_code_activation layout, which holds a button, a progress bar and four
 * text views, to typed public fields. Callers either use an inflate overload or call bind on an
 * existing root; both paths end in bind. bind checks the six children in a fixed order and fails
 * on the first absent one, so a binding only exists with every view present. getRoot exposes the
 * ConstraintLayout that was bound.
 */
package ca.zenvazo.awl.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.awl.tv.R;

public final class FragmentShortCodeActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionQrCode;

  @NonNull
  public final TextView activationScreenDescription;

  @NonNull
  public final TextView activationScreenTitle;

  @NonNull
  public final TextView activationUrl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView shortCode;

  private FragmentShortCodeActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionQrCode, @NonNull TextView activationScreenDescription,
      @NonNull TextView activationScreenTitle, @NonNull TextView activationUrl,
      @NonNull ProgressBar progressBar, @NonNull TextView shortCode) {
    this.rootView = rootView;
    this.actionQrCode = actionQrCode;
    this.activationScreenDescription = activationScreenDescription;
    this.activationScreenTitle = activationScreenTitle;
    this.activationUrl = activationUrl;
    this.progressBar = progressBar;
    this.shortCode = shortCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortCodeActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortCodeActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params match it, but attaching is done by
    // hand below. That addView call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_short_code_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortCodeActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order. On the first null, control leaves the block with id
    // still holding that lookup's id, and the code after the block turns it into a message. If
    // action_qr_code, the description and the title are found but activationUrl is not, the error
    // names R.id.activationUrl and progressBar and shortCode are never searched.
    missingId: {
      id = R.id.action_qr_code;
      Button actionQrCode = ViewBindings.findChildViewById(rootView, id);
      if (actionQrCode == null) {
        break missingId;
      }

      id = R.id.activation_screen_description;
      TextView activationScreenDescription = ViewBindings.findChildViewById(rootView, id);
      if (activationScreenDescription == null) {
        break missingId;
      }

      id = R.id.activation_screen_title;
      TextView activationScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationScreenTitle == null) {
        break missingId;
      }

      id = R.id.activationUrl;
      TextView activationUrl = ViewBindings.findChildViewById(rootView, id);
      if (activationUrl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shortCode;
      TextView shortCode = ViewBindings.findChildViewById(rootView, id);
      if (shortCode == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned views, which is why every field
      // can be marked @NonNull.
      return new FragmentShortCodeActivationBinding((ConstraintLayout) rootView, actionQrCode,
          activationScreenDescription, activationScreenTitle, activationUrl, progressBar,
          shortCode);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names a view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
