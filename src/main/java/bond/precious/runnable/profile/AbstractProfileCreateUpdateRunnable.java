/*
 * Runs a profile create or update request and delivers the resulting profile to the callback on
 * the handler's thread. Subclasses start the request in doProfileOperation. run then blocks in
 * doWait until the inner listener stores the response body in profileResponse and calls
 * doNotifyAll. Only a stored body leads to onRequestSuccess.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.usermgmt.model.UserMgmtProfile;

import evdanix.awl.core.session.ProfilePayload;
import evdanix.awl.core.session.SimpleProfile;

import retrofit2.Call;
import retrofit2.Response;

abstract class AbstractProfileCreateUpdateRunnable<T extends PreciousCallback> extends AbstractProfileRunnable<T>
		implements Runnable {

	private final ProfilePayload profilePayload;
	/**
	 * Written by the listener on the network callback and read by run after doWait. It stays null
	 * when the request failed.
	 */
	private UserMgmtProfile profileResponse;

	public AbstractProfileCreateUpdateRunnable(ProfilePayload profilePayload,
			BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider, T callback,
			Handler handler) {
		super(bondProvider, bondApiClientProvider, callback, handler);
		this.profilePayload = profilePayload;
	}

	@Override
	public void run() {
		super.run();
		doProfileOperation();
		// doProfileOperation only starts the request, so this wait is needed before
		// profileResponse can be read.
		if (!doWait()) {
			return;
		}
		final T callback = getCallback();
		// Null means the listener took its failure path, so nothing more is posted here.
		if (null != profileResponse) {
			getHandler().post(new Runnable() {
				@Override
				public void run() {
					callback.onRequestSuccess(new SimpleProfile(profileResponse));
				}
			});
		}
	}

	protected ProfilePayload getProfilePayload() {
		return profilePayload;
	}

	/**
	 * Must start a request whose listener eventually calls doNotifyAll, because run waits as soon
	 * as this returns.
	 */
	abstract void doProfileOperation();

	protected class ProfileCreateUpdateListener
			extends PreciousNetworkRequestListener<UserMgmtProfile> {

		public ProfileCreateUpdateListener(Handler handler,
				PreciousCallback callback) {
			super(handler, callback);
		}

		@Override
		public void onSuccess(Call<UserMgmtProfile> call,
				Response<UserMgmtProfile> response) {
			// A 2xx reply with an empty body is treated as a failure and goes through the
			// inherited onFailure with no throwable.
			if(response.isSuccessful() && response.body() != null) {
				profileResponse = response.body();
			} else {
				super.onFailure(call, response, null);
			}
			// Reached on both branches, so the waiting run thread resumes whatever the outcome.
			doNotifyAll();
		}

		@Override
		public void onFailure(Call<UserMgmtProfile> call,
				Response<UserMgmtProfile> response, Throwable throwable) {
			super.onFailure(call, response, throwable);
			doNotifyAll();
		}
	}
}
