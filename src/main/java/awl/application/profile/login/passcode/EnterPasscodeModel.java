/*
 * Handles the network side of the enter-passcode flow. The second-stage login is delegated to a
 * ProfileLogin session, and its returned Future is kept so that cancel can stop it.
 * Forgotten-passcode emails go straight to Precious, with the caller's callback.
 */
package awl.application.profile.login.passcode;

import awl.application.mvp.EnterPasscodeMvpContract;
import awl.application.session.ProfileLogin;

import bond.precious.Precious;
import bond.precious.callback.profile.SendForgottenPasscodeEmailCallback;

import java.util.concurrent.Future;

/**
 * Model to handle enter passcode flow
 */
public class EnterPasscodeModel implements EnterPasscodeMvpContract.Model {

    /**
     * Holds only the most recent login call, because each doSecondStageLogin overwrites it.
     */
    private Future preciousAPICall;
    private Precious precious;

    EnterPasscodeModel(Precious precious) {
        this.precious = precious;
    }

    @Override
    public void doSecondStageLogin(String profileId, String userInput, ProfileLogin profileLoginSession) {
        preciousAPICall = profileLoginSession.login(profileId, userInput);
    }

    @Override
    public void pause() {
    }

    @Override
    public void cancel() {
        // Stays null until the first login, so cancel before any login does nothing; cancel(true)
        // also allows a running task to be interrupted.
        if (null != preciousAPICall) {
            preciousAPICall.cancel(true);
        }
    }

    @Override
    public void sendForgottenPinEmail(String profileId, SendForgottenPasscodeEmailCallback callback) {
        precious.sendForgottenPasscodeEmail(profileId, callback);
    }
}
