/*
 * Sets the contract for adding an optional passcode to the master profile. The view shows a title
 * and subtitle, a switch that shows or hides the passcode layout, a passcode field and a next
 * button. The model stores the passcode on a SimpleProfile through a ProfileUpdateCallback, and
 * the presenter also handles the user skipping the step.
 */
package awl.application.mvp;

import android.text.TextWatcher;
import android.widget.CompoundButton;

import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.SimpleProfile;

public interface ProtectMasterProfileMvpContract {

  interface Presenter {
    void bind(Model model, View view);

    void onSkipped();
  }

  interface Model {
    void setPasscode(SimpleProfile simpleProfile, String passcode,
        ProfileUpdateCallback profileUpdateCallback);
  }

  interface View {
    void populateUI(String title, String subTitle);

    void setPasscodeTextWatcher(TextWatcher passcodeTextWatcher);

    void setPasscodeOnCheckedChangeListener(
        CompoundButton.OnCheckedChangeListener passcodeEnabledOnCheckedChangedListener);

    /**
     * Lets the presenter tell whether a passcode is expected before it reads getPasscode on next.
     */
    boolean isPasscodeLayoutVisible();

    void setWarningMessage(String message);

    void setNextButtonEnabled(boolean nextEnabled);

    void setNextButtonOnClickListener(android.view.View.OnClickListener nextButtonOnClickListener);

    /**
     * Takes an Android visibility constant such as View.VISIBLE or View.GONE.
     */
    void setPasscodeLayoutVisibility(int visibility);

    void resetPasscodeLayout();

    String getPasscode();

    void showErrorMessage(String errorMessage);
  }

}
