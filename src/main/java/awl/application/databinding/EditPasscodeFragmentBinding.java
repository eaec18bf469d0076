/*
 * Binds the edit_passcode_fragment layout, a ScrollView root holding a PasscodeEditTextLayout, a
 * save Button, a Switch and a title TextView. Either inflate call hands the new root to bind. bind
 * looks up the four children in field order and stops at the first one that is absent, throwing a
 * NullPointerException with that ID's resource name. A returned binding therefore has all four
 * fields set and keeps the ScrollView as its root.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.PasscodeEditTextLayout;

public final class EditPasscodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PasscodeEditTextLayout changePasscodeEdittext;

  @NonNull
  public final Button changePasscodeSaveButton;

  @NonNull
  public final Switch changePasscodeSwitch;

  @NonNull
  public final TextView changePasscodeTitle;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private EditPasscodeFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PasscodeEditTextLayout changePasscodeEdittext,
      @NonNull Button changePasscodeSaveButton, @NonNull Switch changePasscodeSwitch,
      @NonNull TextView changePasscodeTitle) {
    this.rootView = rootView;
    this.changePasscodeEdittext = changePasscodeEdittext;
    this.changePasscodeSaveButton = changePasscodeSaveButton;
    this.changePasscodeSwitch = changePasscodeSwitch;
    this.changePasscodeTitle = changePasscodeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; if attachToParent is true and
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.edit_passcode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPasscodeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the edit text and save button are present but change_passcode_switch is absent,
    // id still holds R.id.change_passcode_switch when the block exits, the title lookup is
    // skipped, and the message names the switch.
    missingId: {
      id = R.id.change_passcode_edittext;
      PasscodeEditTextLayout changePasscodeEdittext = rootView.findViewById(id);
      if (changePasscodeEdittext == null) {
        break missingId;
      }

      id = R.id.change_passcode_save_button;
      Button changePasscodeSaveButton = rootView.findViewById(id);
      if (changePasscodeSaveButton == null) {
        break missingId;
      }

      id = R.id.change_passcode_switch;
      Switch changePasscodeSwitch = rootView.findViewById(id);
      if (changePasscodeSwitch == null) {
        break missingId;
      }

      id = R.id.change_passcode_title;
      TextView changePasscodeTitle = rootView.findViewById(id);
      if (changePasscodeTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with a ClassCastException, even after all four
      // lookups succeed.
      return new EditPasscodeFragmentBinding((ScrollView) rootView, changePasscodeEdittext,
          changePasscodeSaveButton, changePasscodeSwitch, changePasscodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
