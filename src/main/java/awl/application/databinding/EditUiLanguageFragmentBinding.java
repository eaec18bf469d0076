/*
 * Binds the edit-UI-language layout to typed view references. inflate builds the tree from
 * R.layout.edit_ui_language_fragment, adds it to a parent if asked, and passes the root to bind.
 * bind looks up eight child views by id and stores them in final fields. The root must be a
 * ScrollView, and bind throws on the first id it cannot find, so any binding it returns holds all
 * eight views.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.InformationalTextLayout;
import awl.application.widget.singleSelectList.SingleSelectListView;

public final class EditUiLanguageFragmentBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button editLanguageSaveButton;

  @NonNull
  public final TextView fsvodLanguageSelectionTitle;

  @NonNull
  public final LinearLayout fsvodPlaybackLanguageLy;

  @NonNull
  public final TextView fsvodPlaybackLanguageTitle;

  @NonNull
  public final SingleSelectListView fsvodSelectLanguage;

  @NonNull
  public final SingleSelectListView fsvodSelectPlaybacklanguage;

  @NonNull
  public final InformationalTextLayout layoutWarningMessage;

  @NonNull
  public final ImageButton toolTipButton;

  private EditUiLanguageFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button editLanguageSaveButton, @NonNull TextView fsvodLanguageSelectionTitle,
      @NonNull LinearLayout fsvodPlaybackLanguageLy, @NonNull TextView fsvodPlaybackLanguageTitle,
      @NonNull SingleSelectListView fsvodSelectLanguage,
      @NonNull SingleSelectListView fsvodSelectPlaybacklanguage,
      @NonNull InformationalTextLayout layoutWarningMessage,
      @NonNull ImageButton toolTipButton) {
    this.rootView = rootView;
    this.editLanguageSaveButton = editLanguageSaveButton;
    this.fsvodLanguageSelectionTitle = fsvodLanguageSelectionTitle;
    this.fsvodPlaybackLanguageLy = fsvodPlaybackLanguageLy;
    this.fsvodPlaybackLanguageTitle = fsvodPlaybackLanguageTitle;
    this.fsvodSelectLanguage = fsvodSelectLanguage;
    this.fsvodSelectPlaybacklanguage = fsvodSelectPlaybacklanguage;
    this.layoutWarningMessage = layoutWarningMessage;
    this.toolTipButton = toolTipButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUiLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree stays detached and the caller must add getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUiLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent; the parent still supplies layout params, and attaching is done by hand below. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.edit_ui_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUiLanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // holding the first view that was not found. findViewById searches the root and its
    // descendants, and the lookups run in this fixed order and stop at the first miss.
    missingId: {
      id = R.id.edit_language_save_button;
      Button editLanguageSaveButton = rootView.findViewById(id);
      if (editLanguageSaveButton == null) {
        break missingId;
      }

      id = R.id.fsvod_language_selection_title;
      TextView fsvodLanguageSelectionTitle = rootView.findViewById(id);
      if (fsvodLanguageSelectionTitle == null) {
        break missingId;
      }

      id = R.id.fsvod_playback_language_ly;
      LinearLayout fsvodPlaybackLanguageLy = rootView.findViewById(id);
      if (fsvodPlaybackLanguageLy == null) {
        break missingId;
      }

      id = R.id.fsvod_playback_language_title;
      TextView fsvodPlaybackLanguageTitle = rootView.findViewById(id);
      if (fsvodPlaybackLanguageTitle == null) {
        break missingId;
      }

      id = R.id.fsvod_select_language;
      SingleSelectListView fsvodSelectLanguage = rootView.findViewById(id);
      if (fsvodSelectLanguage == null) {
        break missingId;
      }

      id = R.id.fsvod_select_playbacklanguage;
      SingleSelectListView fsvodSelectPlaybacklanguage = rootView.findViewById(id);
      if (fsvodSelectPlaybacklanguage == null) {
        break missingId;
      }

      id = R.id.layout_warning_message;
      InformationalTextLayout layoutWarningMessage = rootView.findViewById(id);
      if (layoutWarningMessage == null) {
        break missingId;
      }

      id = R.id.toolTipButton;
      ImageButton toolTipButton = rootView.findViewById(id);
      if (toolTipButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new EditUiLanguageFragmentBinding((ScrollView) rootView, editLanguageSaveButton,
          fsvodLanguageSelectionTitle, fsvodPlaybackLanguageLy, fsvodPlaybackLanguageTitle,
          fsvodSelectLanguage, fsvodSelectPlaybacklanguage, layoutWarningMessage, toolTipButton);
    }
    // Turns the failing id into its full resource name in package:type/name form, e.g. ending in
    // id/toolTipButton when that lookup missed, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
