/*
 * Sets the contract for editing a profile passcode. The view reports the enable-passcode switch,
 * the text typed and the save button through listeners the presenter installs. The model sends the
 * new passcode for a SimpleProfile and reports through a ProfileUpdateCallback.
 */
package awl.application.mvp;

import android.text.TextWatcher;
import android.widget.CompoundButton;

import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.SimpleProfile;

public interface EditPasscodeMvpContract {

  interface Presenter {
    void bind(Model model, View view);
  }

  interface Model {
    void updatePasscode(SimpleProfile profile, String passcode, ProfileUpdateCallback callback);
  }

  interface View {

    /**
     * The presenter supplies this listener so that toggling passcode protection can enable or
     * disable text input and saving.
     */
    void setPasscodeEnabledOnCheckedChangedListener(
        CompoundButton.OnCheckedChangeListener passcodeEnabledOnCheckedChangedListener);

    void setSaveButtonOnClickListener(android.view.View.OnClickListener saveButtonOnClickListener);

    void setTextWatcher(TextWatcher textWatcher);

    void setTitle(String title);

    boolean isPasscodeEnabled();

    /**
     * Kept separate from isPasscodeEnabled, so the presenter decides how the input field follows
     * the switch.
     */
    void setTextInputEnabled(boolean textInputEnabled);

    void setSaveButtonEnabled(boolean saveButtonEnabled);

    String getNewPasscode();

    void showErrorMessage(int warningIconResId, String errorLabel);
  }
}
