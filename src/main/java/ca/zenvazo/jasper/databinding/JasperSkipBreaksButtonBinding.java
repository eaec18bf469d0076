/*
 * Wraps an inflated jasper_skip_breaks_button layout: its ConstraintLayout root, an image and a
 * text view. inflate builds the view and passes it to bind, which finds both children by id or
 * throws naming the first one missing.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

/**
 * View binding for jasper_skip_breaks_button. The mobile skip-breaks button: an icon and its label.
 */
public final class JasperSkipBreaksButtonBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView skipBreaksImage;

  @NonNull
  public final android.widget.TextView skipBreaksText;

  /**
   * Reached only from bind, after both children are found, so neither field is ever null.
   */
  private JasperSkipBreaksButtonBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView skipBreaksImage, @NonNull android.widget.TextView skipBreaksText) {
    this.rootView = rootView;
    this.skipBreaksImage = skipBreaksImage;
    this.skipBreaksText = skipBreaksText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always sees the layout's own root; attachToParent then
    // adds it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.jasper_skip_breaks_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JasperSkipBreaksButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the id that failed.
    // For example, a missing skipBreaksText leaves id = R.id.skipBreaksText, and the exception
    // names that resource.
    missingId: {
      id = R.id.skipBreaksImage;
      android.widget.ImageView skipBreaksImage = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksImage == null) {
        break missingId;
      }

      id = R.id.skipBreaksText;
      android.widget.TextView skipBreaksText = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type fails here with a
      // ClassCastException.
      return new JasperSkipBreaksButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, skipBreaksImage, skipBreaksText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
