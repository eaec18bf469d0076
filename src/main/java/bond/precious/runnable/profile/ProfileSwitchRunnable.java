/*
 * Switches the session to another profile in three blocking steps, each waiting in doWait for
 * doNotifyAll. First it authorizes with the profile id and pin to get new tokens. Next it reloads
 * the profile list with bearer authorization, then clears the ShoeQl cache. A missing login or
 * profile list stops the run with only a log line. On success, a SimpleLogin built from the login,
 * the chosen profile and the full list is posted to the callback.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.profile.ProfileSwitchCallback;
import bond.precious.model.SimpleLogin;
import bond.precious.runnable.PreciousRunnable;
import bond.precious.runnable.login.LoadProfilesListener;
import bond.shoeql.ShoeQl;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtLogin;
import bond.usermgmt.model.UserMgmtProfile;

import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileSwitchRunnable extends PreciousRunnable<ProfileSwitchCallback> {

	private final String profileId;
	private final String pin;
	/**
	 * Set by ProfileSwitchListener only for a 2xx reply with a body. Null after the wait means the
	 * switch failed.
	 */
	private UserMgmtLogin userMgmtLogin;
	/**
	 * Stays null if the reloaded list has no profile with this id, and is passed to SimpleLogin as
	 * null in that case.
	 */
	private UserMgmtProfile userMgmtProfile;

	public ProfileSwitchRunnable(String profileId, String pin,
			BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider,
			ProfileSwitchCallback callback, Handler handler) {
		super(bondProvider, bondApiClientProvider, callback, handler);
		this.profileId = profileId;
		this.pin = pin;
	}

	@Override
	public void run() {
		super.run();
		getLog().v("Switching to profile " + profileId);

		// Switch profiles
		UserMgmtApiClient apiClient = getBondApiClientProvider()
				.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);
		// The profile id and pin are the arguments here, sent through a client built for basic
		// authorization.
		apiClient.doAuthorization(profileId, pin, new ProfileSwitchListener(
				getHandler(), getCallback()));
		if (!doWait()) {
			return;
		}
		// A null login means the listener took its failure path; run stops without posting
		// anything itself.
		if (null == userMgmtLogin) {
			getLog().e("Switching to profile " + profileId + " failed, aborting.");
			return;
		}

		// Request profiles

		apiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER);
		getLog().v("Received new tokens, retrieving profiles.");
		// The listener is given this runnable, and its profiles field is read directly after the
		// wait. A null list aborts the switch.
		LoadProfilesListener loadProfilesListener =
				new LoadProfilesListener(this, getHandler(), getCallback());
		apiClient.getProfiles(loadProfilesListener);
		if (!doWait()) {
			return;
		}
		if (null == loadProfilesListener.profiles) {
			getLog().e("Retrieving profiles failed, aborting.");
			return;
		}
		getLog().v("Switching to profile " + profileId + " success.");

		// Find current profile
		for (UserMgmtProfile profile : loadProfilesListener.profiles) {
			// Each profile.id must be non-null or equals throws; the first matching profile is
			// kept.
			if(profile.id.equals(profileId)) {
				userMgmtProfile = profile;
				break;
			}
		}

		// Clear cache
		ShoeQl.clearCache(new ApolloStoreOperation.Callback<Boolean>() {

			@Override
			public void onSuccess(Boolean aBoolean) {
				// Both outcomes release the wait. A failed cache clear is only printed, and the
				// switch still reports success.
				doNotifyAll();
			}

			@Override
			public void onFailure(Throwable throwable) {
				throwable.printStackTrace();
				doNotifyAll();
			}
		});
		if (!doWait()) {
			return;
		}

		// Post result
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				getCallback().onRequestSuccess(new SimpleLogin(
						userMgmtLogin, userMgmtProfile, loadProfilesListener.profiles));
			}
		});
	}

	private class ProfileSwitchListener
			extends PreciousNetworkRequestListener<UserMgmtLogin> {

		private ProfileSwitchListener(Handler handler,
				PreciousCallback callback) {
			super(handler, callback);
		}

		@Override
		public void onSuccess(Call<UserMgmtLogin> call,
				Response<UserMgmtLogin> response) {
			// A 2xx reply with an empty body is handled as a failure through the inherited
			// onFailure.
			if(response.isSuccessful() && response.body() != null) {
				userMgmtLogin = response.body();
			} else {
				super.onFailure(call, response, null);
			}
			doNotifyAll();
		}

		@Override
		public void onFailure(Call<UserMgmtLogin> call,
				Response<UserMgmtLogin> response, Throwable throwable) {
			super.onFailure(call, response, throwable);
			doNotifyAll();
		}
	}
}
