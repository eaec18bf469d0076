/*
 * Asks the user-management API to send an account validation email on a worker thread and reports
 * the result through the callback on the handler's thread. run blocks in doWait until a listener
 * method posts the outcome and calls doNotifyAll.
 */
package bond.precious.runnable.account;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.account.EmailValidationCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Request an email validation.
 */
public class EmailValidationRunnable extends PreciousRunnable<EmailValidationCallback> {

	private final String emailAddress;

	public EmailValidationRunnable(String emailAddress, BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, EmailValidationCallback callback, Handler handler) {

		super(bondProvider, bondApiClientProvider, callback, handler);
		this.emailAddress = emailAddress;
	}

	@Override
	public void run() {

		super.run();
		final UserMgmtApiClient client = this.getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);
		final PreciousNetworkRequestListener<Void> listener = new EmailValidationListener(getHandler(), getCallback());
		client.sendAccountValidationEmail(emailAddress, listener);
		// If the wait is interrupted, doWait returns false, run does not check it, and run simply
		// returns.
		doWait();

	}

	private class EmailValidationListener extends PreciousNetworkRequestListener<Void> {

		public EmailValidationListener(Handler handler, PreciousCallback callback) {

			super(handler, callback);
		}

		/**
		 * Only status 200 counts as success. A 204, for example, is reported as FAIL_VERIFY_EMAIL,
		 * just like a 4xx or a null response.
		 */
		@Override
		public void onSuccess(final Call<Void> call, final Response<Void> response) {

			EmailValidationRunnable.this.getHandler().post(new Runnable() {

				@Override
				public void run() {

					if (response != null && response.code() ==  200 ) {
						EmailValidationRunnable.this.getCallback().onRequestSuccess(true);
					} else EmailValidationRunnable.this.getCallback().onRequestError(ErrorCodes.FAIL_VERIFY_EMAIL, "Unable to verify email", null);
				}
			});

			// Notify thread that we're done.
			EmailValidationRunnable.this.doNotifyAll();
		}

		/**
		 * Every transport failure is reported as NETWORK_FAIL with the throwable, whatever the
		 * response holds.
		 */
		@Override
		public void onFailure(Call<Void> call, final Response<Void> response, final Throwable throwable) {

			EmailValidationRunnable.this.getHandler().post(new Runnable() {

				@Override
				public void run() {

					EmailValidationRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Network fail error.", throwable);
				}

			});

			// Notify thread that we're done.
			EmailValidationRunnable.this.doNotifyAll();
		}


	}

}
