/*
 * Creates the account's master profile. It sends the payload's pin, nickname and languages with a
 * fixed "ADULT" maturity and a trailing true flag. The base class waits for the reply and delivers
 * it.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.profile.ProfileCreateMasterCallback;
import bond.usermgmt.model.UserMgmtProfilePayload;

import evdanix.awl.core.session.ProfilePayload;

public class ProfileCreateMasterRunnable
		extends AbstractProfileCreateUpdateRunnable<ProfileCreateMasterCallback> {

	public ProfileCreateMasterRunnable(ProfilePayload profilePayload,
			BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider,
			ProfileCreateMasterCallback callback, Handler handler) {
		super(profilePayload, bondProvider, bondApiClientProvider, callback,
				handler);
	}

	@Override
	void doProfileOperation() {
		ProfilePayload profilePayload = getProfilePayload();
		// No id is sent for a new profile, and the payload's maturity is replaced by the fixed
		// value. payload.preferences and preferences.playback must be non-null, or this throws a
		// NullPointerException.
		UserMgmtProfilePayload apiProfilePayload = new UserMgmtProfilePayload(
				null, profilePayload.pin, "ADULT", profilePayload.nickname,
				profilePayload.preferences.uiLanguage,
				profilePayload.preferences.playback.language, true);
		getApiClient().createProfile(apiProfilePayload,
				new ProfileCreateUpdateListener(getHandler(), getCallback()));
	}
}
