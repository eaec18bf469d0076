/*
 * Creates an additional profile from the payload, including its own maturity. The base class's
 * wait-and-deliver logic handles the result.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.profile.ProfileCreateCallback;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtProfilePayload;

import evdanix.awl.core.session.ProfilePayload;

public class ProfileCreateRunnable extends AbstractProfileCreateUpdateRunnable<ProfileCreateCallback> {

	public ProfileCreateRunnable(ProfilePayload profilePayload,
			BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider,
			ProfileCreateCallback callback, Handler handler) {
		super(profilePayload, bondProvider, bondApiClientProvider, callback, handler);
	}

	@Override
	void doProfileOperation() {
		ProfilePayload profilePayload = getProfilePayload();
		// Unlike the master variant, this uses the six-argument constructor: it passes the
		// payload's maturity and no trailing flag. The nested preferences must be non-null.
		UserMgmtProfilePayload apiProfilePayload = new UserMgmtProfilePayload(
				null, profilePayload.pin, profilePayload.maturity,
				profilePayload.nickname, profilePayload.preferences.uiLanguage,
				profilePayload.preferences.playback.language);
		UserMgmtApiClient client = getApiClient();
		// The client was already built with bearer authorization in the base constructor; this
		// sets it again just before the request.
		client.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER);
		client.createProfile(apiProfilePayload,
				new ProfileCreateUpdateListener(getHandler(), getCallback()));
	}
}
