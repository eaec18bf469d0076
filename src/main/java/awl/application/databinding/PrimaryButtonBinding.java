/*
 * Binds the primary button layout: a LinearLayout root containing a play image and a text view.
 * bind requires both children by id and throws NullPointerException naming the first one missing.
 * buttonLayout needs no lookup because it is the root. Both inflate overloads route through bind.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class PrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final TextView textPrimary;

  private PrimaryButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull AppCompatImageView imagePlay, @NonNull TextView textPrimary) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.imagePlay = imagePlay;
    this.textPrimary = textPrimary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually if asked. A null parent with a true flag
    // throws at addView.
    View root = inflater.inflate(R.layout.primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      // image_play is checked before text_primary, so when both are missing the message names
      // image_play.
      id = R.id.image_play;
      AppCompatImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = rootView.findViewById(id);
      if (textPrimary == null) {
        break missingId;
      }

      return new PrimaryButtonBinding((LinearLayout) rootView, buttonLayout, imagePlay,
          textPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
