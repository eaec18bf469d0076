/*
 * Binds the edit_nickname_fragment layout, a LinearLayout root that holds a NicknameEditTextLayout
 * and a save Button. inflate creates the tree and passes its root to bind. bind finds the two
 * children in order and throws a NullPointerException naming the first absent one, so a returned
 * binding always has both fields set.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.NicknameEditTextLayout;

public final class EditNicknameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NicknameEditTextLayout changeNicknameEdittext;

  @NonNull
  public final Button changeNicknameSaveButton;

  /**
   * Private, so bind is the only caller, and its null checks hold for every instance.
   */
  private EditNicknameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NicknameEditTextLayout changeNicknameEdittext,
      @NonNull Button changeNicknameSaveButton) {
    this.rootView = rootView;
    this.changeNicknameEdittext = changeNicknameEdittext;
    this.changeNicknameSaveButton = changeNicknameSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, this only borrows layout params from parent; with true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_nickname_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If change_nickname_edittext is missing, the save button is never searched for and the
    // message names only the edit text.
    missingId: {
      id = R.id.change_nickname_edittext;
      NicknameEditTextLayout changeNicknameEdittext = rootView.findViewById(id);
      if (changeNicknameEdittext == null) {
        break missingId;
      }

      id = R.id.change_nickname_save_button;
      Button changeNicknameSaveButton = rootView.findViewById(id);
      if (changeNicknameSaveButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when rootView is not a LinearLayout, even after both
      // children were found.
      return new EditNicknameFragmentBinding((LinearLayout) rootView, changeNicknameEdittext,
          changeNicknameSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
