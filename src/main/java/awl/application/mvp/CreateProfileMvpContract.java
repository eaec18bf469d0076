/*
 * Sets the contract for creating profiles. It covers creating a master account from an email,
 * password and name, logging in as that master, and adding a sub-profile with nickname, maturity,
 * avatar, passcode and language. The model performs these calls against a Precious instance and
 * reports through the given callbacks. Both model and presenter can be paused, and the model can
 * also cancel in-flight work.
 */
package awl.application.mvp;

import android.text.TextWatcher;

import awl.application.session.ProfileLogin;

import bond.precious.Precious;
import bond.precious.callback.profile.ProfileCreateCallback;
import bond.precious.callback.profile.ProfileCreateMasterCallback;
import evdanix.awl.core.session.ProfilePayload;

public interface CreateProfileMvpContract {

  interface Model {
    void createMasterProfile(String email, String password, String fullName, Precious precious,
        ProfileCreateMasterCallback callback);

    /**
     * Login results go to the ProfileLogin argument, not to a Precious callback like the other
     * model calls.
     */
    void doMasterLogin(String email, String password, ProfileLogin profileLogin);

    void createSubProfile(ProfilePayload profilePayload, Precious precious,
        ProfileCreateCallback callback);

    void pause();

    void cancel();
  }

  interface Presenter {
    /**
     * Only the passcode is passed, so the presenter must already know which profile is being
     * logged into.
     */
    void doSecondStageLogin(String passcode);

    void createMasterProfile(String emailAddress, String password, String name);

    /**
     * The presenter takes raw form values and must assemble a ProfilePayload for the model's
     * createSubProfile.
     */
    void createSubProfile(String nickname, ProfilePayload.Maturity maturity, String avatarUrl, String passcode,
        String language);

    void bind(Model model, CreateProfileMvpContract.View view);

    void destroy();

    void pause();

    Model getModel();

    View getView();

    void onLogOut();
  }

  interface View {

    void setNicknameTextWatcher(TextWatcher nicknameTextWatcher);

    void setPasscodeTextWatcher(TextWatcher passcodeTextWatcher);

    void enableButton(boolean enable);

    /**
     * Lets the presenter check whether passcode entry is switched on before reading or validating
     * it.
     */
    boolean isPasscodeEnabled();

    void showErrorMessage(int warningIconDrawableResId, String errorMessage);

    void showToast(String helpText);
  }
}
