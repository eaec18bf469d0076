/*
 * Asks the user-management API to send a password recovery email on a worker thread, then reports
 * the outcome through the callback on the handler's thread. run starts the request and blocks in
 * doWait until a listener method posts the result and calls doNotifyAll. Success carries no value,
 * so only the error code tells a refused request apart from a network problem.
 */
package bond.precious.runnable.account;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.account.EmailPasswordRecoveryCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Request a password recovery email.
 */
public class EmailPasswordRecoveryRunnable extends PreciousRunnable<EmailPasswordRecoveryCallback> {

    private final String emailAddress;

    public EmailPasswordRecoveryRunnable(final String emailAddress,final BondProvider bondProvider,final BondApiClientProvider bondApiClientProvider,final EmailPasswordRecoveryCallback callback,Handler handler) {
        super(bondProvider, bondApiClientProvider, callback, handler);
        this.emailAddress = emailAddress;

    }

    @Override
    public void run() {

        super.run();

        // Uses BASIC authorization, like the other account requests in this package.
        final UserMgmtApiClient client = getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);

        final PreciousNetworkRequestListener<Void> listener = new EmailPasswordRecoveryListener(getHandler(), getCallback());

        getLog().v("Requesting password recovery email.");
        client.doPasswordRecovery(emailAddress, listener);
        // Both listener methods call doNotifyAll; without those calls this wait would never end
        // and the worker thread would stay blocked.
        doWait();

    }

    private class EmailPasswordRecoveryListener extends PreciousNetworkRequestListener<Void> {


        public EmailPasswordRecoveryListener(Handler handler, PreciousCallback callback) {
            super(handler, callback);
        }

        /**
         * A 2xx response succeeds with a null value, and a null response is reported as
         * NETWORK_FAIL. Any other status means the server answered but did not send the email, so
         * it is reported as FAIL_EMAIL_RECOVER rather than NETWORK_FAIL.
         */
        @Override
        public void onSuccess(final Call<Void> call, final Response<Void> response) {

            EmailPasswordRecoveryRunnable.this.getHandler().post(new Runnable() {

                @Override
                public void run() {

                    if (response == null)
                        EmailPasswordRecoveryRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Network error.", null);
                    else if (response.isSuccessful())
                        EmailPasswordRecoveryRunnable.this.getCallback().onRequestSuccess(null);
                    else EmailPasswordRecoveryRunnable.this.getCallback().onRequestError(ErrorCodes.FAIL_EMAIL_RECOVER, "Fail to send recovery email.", null);
                }

            });

            // Notify thread that we're done.
            EmailPasswordRecoveryRunnable.this.doNotifyAll();
        }

        /**
         * No status code is checked here, unlike in the email-exists request. Every failure,
         * including a 404, becomes NETWORK_FAIL with the throwable attached.
         */
        @Override
        public void onFailure(Call<Void> call, final Response<Void> response, final Throwable throwable) {

            EmailPasswordRecoveryRunnable.this.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    EmailPasswordRecoveryRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Network fail error.", throwable);
                }

            });

            // Notify thread that we're done.
            EmailPasswordRecoveryRunnable.this.doNotifyAll();
        }

    }

}
