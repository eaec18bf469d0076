/*
 * Updates an existing profile. It first clears the ShoeQl cache and then, whether or not the clear
 * succeeds, sends the update. The base class waits for the update listener and delivers the
 * profile.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.profile.ProfileUpdateCallback;
import bond.shoeql.ShoeQl;
import bond.usermgmt.model.UserMgmtProfilePayload;

import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;

import evdanix.awl.core.session.ProfilePayload;

public class ProfileUpdateRunnable extends AbstractProfileCreateUpdateRunnable<ProfileUpdateCallback> {

	public ProfileUpdateRunnable(ProfilePayload profilePayload,
			BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider,
			ProfileUpdateCallback callback, Handler handler) {
		super(profilePayload, bondProvider, bondApiClientProvider, callback, handler);
	}

	@Override
	void doProfileOperation() {
		final ProfilePayload profilePayload = getProfilePayload();
		// The payload's id is sent here, where the create runnables pass null. The nested
		// preferences must be non-null.
		final UserMgmtProfilePayload apiProfilePayload = new UserMgmtProfilePayload(
				profilePayload.id, profilePayload.pin, profilePayload.maturity,
				profilePayload.nickname, profilePayload.preferences.uiLanguage,
				profilePayload.preferences.playback.language);
		// Clear cache
		ShoeQl.clearCache(new ApolloStoreOperation.Callback<Boolean>() {
			@Override
			public void onSuccess(Boolean aBoolean) {
				// The update starts from inside the cache callback, so the base run's doWait spans
				// both the cache clear and the request.
				makeApiCall();
			}

			@Override
			public void onFailure(Throwable throwable) {
				throwable.printStackTrace();
				// A failed cache clear is only printed. The update is still sent, so the update
				// listener can release the waiting run.
				makeApiCall();
			}

			private void makeApiCall(){
				getApiClient().updateProfile(apiProfilePayload,
						new ProfileCreateUpdateListener(getHandler(), getCallback()));
			}

		});
	}
}
