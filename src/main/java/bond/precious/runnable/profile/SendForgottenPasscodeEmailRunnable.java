/*
 * Asks the server to send a forgotten-passcode email for a profile. run starts the request and
 * waits in doWait until the listener records in isSuccess whether the reply was 2xx. It then posts
 * onRequestSuccess with null, or onRequestError with code 0 and a fixed message, on the handler.
 */
package bond.precious.runnable.profile;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.profile.SendForgottenPasscodeEmailCallback;
import bond.usermgmt.UserMgmtApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class SendForgottenPasscodeEmailRunnable
		extends AbstractProfileRunnable<SendForgottenPasscodeEmailCallback> {

	private final String profileId;
	/**
	 * Written on the listener's callback and read by run only after the wait; it starts as false.
	 */
	private boolean isSuccess;

	public SendForgottenPasscodeEmailRunnable(String profileId,
			BondProvider bondProvider,
			BondApiClientProvider bondApiClientProvider,
			SendForgottenPasscodeEmailCallback callback, Handler handler) {
		super(bondProvider, bondApiClientProvider, callback, handler);
		this.profileId = profileId;
	}

	@Override
	public void run() {
		super.run();
		UserMgmtApiClient client = getApiClient();
		client.sendForgottenPasscodeEmail(profileId,
				new SendForgottenPasscodeRequestListener(getHandler(),
						getCallback()));
		if (!doWait()) {
			return;
		}
		// Transport failures also reach this error branch, after the inherited onFailure has run.
		if (isSuccess) {
			getHandler().post(new Runnable() {
				@Override
				public void run() {
					getCallback().onRequestSuccess(null);
				}
			});
		} else {
			getHandler().post(new Runnable() {
				@Override
				public void run() {
					getCallback().onRequestError(0,
							"Failed sending passcode email.", null);
				}
			});
		}
	}

	private class SendForgottenPasscodeRequestListener
			extends PreciousNetworkRequestListener<Void> {

		SendForgottenPasscodeRequestListener(Handler handler,
				PreciousCallback callback) {
			super(handler, callback);
		}

		@Override
		public void onSuccess(Call<Void> call, Response<Void> response) {
			// Only the status is checked; the Void body carries no data.
			isSuccess = response.isSuccessful();
			doNotifyAll();
		}

		@Override
		public void onFailure(Call<Void> call, Response<Void> response, Throwable throwable) {
			super.onFailure(call, response, throwable);
			isSuccess = false;
			doNotifyAll();
		}
	}
}
