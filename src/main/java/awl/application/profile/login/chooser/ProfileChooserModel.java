/*
 * Model for the profile chooser. It starts the profile fetch through Precious and keeps the
 * returned Future so that cancel() can stop it, and it hands second-stage login to a ProfileLogin.
 */
package awl.application.profile.login.chooser;

import awl.application.mvp.ProfileChooserMvpContract;
import awl.application.session.FetchProfilesCallback;
import awl.application.session.ProfileLogin;

import bond.precious.Precious;

import java.util.concurrent.Future;

public class ProfileChooserModel implements ProfileChooserMvpContract.Model {

    private Precious precious;
    /**
     * Only the most recent fetch is tracked; a second fetch replaces the earlier handle.
     */
    private Future preciousAPICall;

    public ProfileChooserModel(Precious precious) {
        this.precious = precious;
    }

    @Override
    public void fetchProfiles(FetchProfilesCallback fetchProfilesCallback) {
        // The callback receives the result, and the returned handle is kept for later cancellation.
        preciousAPICall = precious.getProfiles(fetchProfilesCallback);
    }

    @Override
    public void doSecondStageLogin(final String profileID, final String passcode, ProfileLogin profileLogin) {
        // Any handle this login returns is dropped, so cancel() never affects it.
        profileLogin.login(profileID, passcode);
    }

    @Override
    public void cancel() {
        // Null until fetchProfiles has run, so cancel() before any fetch does nothing.
        if (preciousAPICall != null) {
            preciousAPICall.cancel(true);
        }
    }

    @Override
    public void pause() {

    }
}
