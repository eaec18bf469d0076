/*
 * Model that saves a nickname change by building a profile payload from the given profile and the
 * new nickname and passing it to Precious, which reports back through the callback.
 */
package awl.application.profile.manage.nickname;

import awl.application.mvp.ChangeNicknameMvpContract;

import bond.precious.Precious;
import bond.precious.callback.profile.ProfileUpdateCallback;
import evdanix.awl.core.session.ProfilePayload;
import evdanix.awl.core.session.SimpleProfile;

public class ChangeNicknameModel implements ChangeNicknameMvpContract.Model {

    private Precious precious;

    ChangeNicknameModel(Precious precious) {
        this.precious = precious;
    }

    @Override
    public void updateNickname(SimpleProfile simpleProfile, String newNickname, ProfileUpdateCallback profileUpdateCallback) {
        ProfilePayload.Builder builder = new ProfilePayload.Builder();
        builder.setId(simpleProfile.getId());
        builder.setNickname(newNickname);
        // The profile's current UI language is copied into the payload so the update carries it
        // along with the new nickname.
        builder.setLanguage(simpleProfile.getUiLanguage());
        precious.updateProfile(builder.build(), profileUpdateCallback);
    }
}
