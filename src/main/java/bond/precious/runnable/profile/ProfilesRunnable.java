/*
 * Loads every profile on the account with bearer authorization and posts them to the callback as
 * SimpleProfile objects. run blocks in doWait until ProfilesListener stores the list or flags an
 * error, then calls doNotifyAll. An error or a missing list posts a GENERIC error with an empty
 * message. An empty list logs a warning and still posts success.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.profile.ProfilesCallback;
import bond.precious.model.ErrorCodes;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.UserMgmtProfile;

import evdanix.awl.core.session.SimpleProfile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProfilesRunnable extends AbstractProfileRunnable<ProfilesCallback> {

	public ProfilesRunnable(BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider,
			ProfilesCallback callback, Handler handler) {
		super(bondProvider, bondApiClientProvider, callback, handler);
	}

	@Override
	public void run() {
		super.run();
		// Kept in a local so run can read its fields after the wait.
		ProfilesListener listener = new ProfilesListener(getHandler(), getCallback());
		UserMgmtApiClient apiClient = getApiClient();
		apiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER);
		apiClient.getProfiles(listener);
		if (!doWait()) {
			return;
		}
		Handler handler = getHandler();
		final ProfilesCallback callback = getCallback();
		// An unsuccessful response leaves the profile list unset
		if (listener.isError || listener.profiles == null) {
			// Covers a transport failure as well as a non-2xx or bodiless reply, both of which
			// leave profiles null.
			handler.post(() -> callback.onRequestError(ErrorCodes.GENERIC, "", null));
		} else {
			List<SimpleProfile> profiles = new ArrayList<>();
			// An empty account is not an error: zero profiles gives onRequestSuccess with an empty
			// list, plus the warning.
			if (listener.profiles.isEmpty()) {
				getLog().w("Account has no profiles, a master profile needs to be created.");
			} else {
				for (UserMgmtProfile user : listener.profiles) {
					profiles.add(new SimpleProfile(user));
				}
			}
			handler.post(() -> callback.onRequestSuccess(profiles));
		}
	}

	private class ProfilesListener
			extends PreciousNetworkRequestListener<List<UserMgmtProfile>> {

		private List<UserMgmtProfile> profiles;
		/**
		 * Boxed, and set to FALSE in the constructor, so the check in run never unboxes a null.
		 */
		private Boolean isError;

		public ProfilesListener(Handler handler, PreciousCallback callback) {
			super(handler, callback);
			isError = Boolean.FALSE;
		}

		@Override
		public void onSuccess(Call<List<UserMgmtProfile>> call,
				Response<List<UserMgmtProfile>> response) {
			isError = Boolean.FALSE;
			if(response.isSuccessful()) {
				// body() may still be null on a 2xx reply; run then treats the missing list as an
				// error.
				profiles = response.body();
			}
			doNotifyAll();
		}

		@Override
		public void onFailure(Call<List<UserMgmtProfile>> call,
				Response<List<UserMgmtProfile>> response, Throwable throwable) {
			super.onFailure(call, response, throwable);
			isError = Boolean.TRUE;
			doNotifyAll();
		}
	}
}
