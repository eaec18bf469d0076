/*
 * Model for profile creation. It sends sub-profile and master-profile creation requests through a
 * Precious that the caller passes in, and it delegates master login to a ProfileLogin. The Futures
 * from master creation and from login are kept so that cancel() can stop the latest one.
 */
package awl.application.profile.login.create;

import awl.application.mvp.CreateProfileMvpContract;
import awl.application.session.ProfileLogin;

import bond.precious.Precious;
import bond.precious.callback.profile.ProfileCreateCallback;
import bond.precious.callback.profile.ProfileCreateMasterCallback;
import evdanix.awl.core.session.ProfilePayload;

import java.util.concurrent.Future;

public class CreateProfileModel implements CreateProfileMvpContract.Model {

    /**
     * Holds whichever of master creation or login was started last. Sub-profile creation never
     * sets it.
     */
    private Future preciousAPICall;

    @Override
    public void createSubProfile(ProfilePayload payload, Precious precious, ProfileCreateCallback profileCreateCallback) {
        // The result is not kept, so cancel() cannot stop a sub-profile request.
        precious.createProfile(payload, profileCreateCallback);
    }

    @Override
    public void createMasterProfile(String nickname, String uiLanguage, String playbackLanguage, Precious precious,
                                    ProfileCreateMasterCallback profileCreateMasterCallback) {
        // The master payload carries only nickname and languages, with no PIN or maturity, unlike
        // the sub-profile payload the presenter builds.
        ProfilePayload profilePayload = new ProfilePayload.Builder()
                .setNickname(nickname)
                .setLanguage(uiLanguage)
                .setPlaybackLanguage(playbackLanguage)
                .build();
        preciousAPICall = precious.createMasterProfile(profilePayload, profileCreateMasterCallback);
    }

    @Override
    public void doMasterLogin(String profileID, String passcode, ProfileLogin profileLogin) {
        // The passcode may be null; the presenter passes null here.
        preciousAPICall = profileLogin.login(profileID, passcode);
    }

    @Override
    public void cancel() {
        // Does nothing when no master creation or login has been started yet.
        if (preciousAPICall != null) {
            preciousAPICall.cancel(true);
        }
    }

    @Override
    public void pause() {

    }
}
