/*
 * Binds the selectable language row: a ConstraintLayout root with a checkmark image and a language
 * text view. inflate builds it unattached, optionally adds it to a parent, and bind looks up the
 * two children by id before building the holder.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class SelectableLanguageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView slvCheckmark;

  @NonNull
  public final TextView slvLanguage;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout slvLy;

  private SelectableLanguageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView slvCheckmark, @NonNull TextView slvLanguage,
      @NonNull ConstraintLayout slvLy) {
    this.rootView = rootView;
    this.slvCheckmark = slvCheckmark;
    this.slvLanguage = slvLanguage;
    this.slvLy = slvLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selectable_language_view, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableLanguageViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // slv_checkmark is checked before slv_language, so if both are absent the error names
    // slv_checkmark.
    missingId: {
      id = R.id.slv_checkmark;
      ImageView slvCheckmark = rootView.findViewById(id);
      if (slvCheckmark == null) {
        break missingId;
      }

      id = R.id.slv_language;
      TextView slvLanguage = rootView.findViewById(id);
      if (slvLanguage == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a root of the wrong type passes them and then
      // throws ClassCastException.
      ConstraintLayout slvLy = (ConstraintLayout) rootView;

      return new SelectableLanguageViewBinding((ConstraintLayout) rootView, slvCheckmark,
          slvLanguage, slvLy);
    }
    // Runs only after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
