/*
 * Splits the PIN screen into view, presenter and model. The presenter's doSecondStageLogin takes
 * only the typed PIN, while the model's version also needs a profile id and a login session. The
 * model's pause and cancel let it stop work that is in progress.
 */
package awl.application.mvp;

import awl.application.session.ProfileLogin;

import bond.precious.callback.profile.SendForgottenPasscodeEmailCallback;

/**
 * Contract of the screen where a protected profile's PIN is entered.
 */
public interface EnterPasscodeMvpContract {

    interface View {
        void showErrorMessage();

        void enableButton(boolean enable);
    }

    interface Presenter {
        void bind(Model model, View view);

        Model getModel();

        View getView();

        void doSecondStageLogin(String passcode);

        void navigateToResetPin();

        void sendForgottenPinEmail();

        void pause();

        void destroy();
    }

    interface Model {
        void doSecondStageLogin(String profileId, String userInput, ProfileLogin profileLoginSession);

        void sendForgottenPinEmail(String profileId, SendForgottenPasscodeEmailCallback callback);

        void pause();

        void cancel();
    }
}
