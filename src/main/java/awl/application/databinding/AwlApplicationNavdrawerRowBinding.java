/*
 * Wraps the awl_application_navdrawer_row layout, a ConstraintLayout root with a single TextView.
 * inflate builds the row and passes its root to bind. bind finds the text view by id and either
 * returns the binding or throws, naming the missing id.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class AwlApplicationNavdrawerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awlApplicationNavdrawerRowText;

  private AwlApplicationNavdrawerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awlApplicationNavdrawerRowText) {
    this.rootView = rootView;
    this.awlApplicationNavdrawerRowText = awlApplicationNavdrawerRowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwlApplicationNavdrawerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwlApplicationNavdrawerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.awl_application_navdrawer_row, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwlApplicationNavdrawerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, a failure always reports awl_application_navdrawer_row_text.
    missingId: {
      id = R.id.awl_application_navdrawer_row_text;
      TextView awlApplicationNavdrawerRowText = rootView.findViewById(id);
      if (awlApplicationNavdrawerRowText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new AwlApplicationNavdrawerRowBinding((ConstraintLayout) rootView,
          awlApplicationNavdrawerRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
