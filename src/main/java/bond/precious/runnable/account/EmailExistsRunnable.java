/*
 * Checks whether an email address is registered by calling the user-management API on a worker
 * thread. It reports true, false or an error through the callback on the handler's thread. run
 * starts the request and blocks in doWait. Each listener method posts the result to the handler
 * and then calls doNotifyAll, which lets run return and the worker thread finish.
 */
package bond.precious.runnable.account;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.account.EmailExistsCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Determine if a specified email address exists.
 */
public class EmailExistsRunnable extends PreciousRunnable<EmailExistsCallback> {

    private final String emailAddress;

    public EmailExistsRunnable(String emailAddress, final BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, EmailExistsCallback callback, Handler handler) {

        super(bondProvider, bondApiClientProvider, callback, handler);
        this.emailAddress = emailAddress;

    }

    @Override
    public void run() {

        super.run();

        // A new client with BASIC authorization is created on each run.
        final UserMgmtApiClient client = getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);

        final PreciousNetworkRequestListener<Void> listener = new EmailExistsListener(getHandler(), getCallback());

        getLog().v("Checking if email address exists.");
        client.getEmailExists(emailAddress, listener);
        // Blocks until one of the listener methods calls doNotifyAll. That call comes right after
        // the post, so run may return before the callback has actually been delivered.
        doWait();

    }

    private class EmailExistsListener extends PreciousNetworkRequestListener<Void> {


        public EmailExistsListener(Handler handler, PreciousCallback callback) {
            super(handler, callback);
        }

        /**
         * The status is checked again here. A 2xx response means the address exists and reports
         * true, a 404 means it does not and reports false, and a null response or any other code
         * becomes a NETWORK_FAIL error.
         */
        @Override
        public void onSuccess(final Call<Void> call, final Response<Void> response) {

            EmailExistsRunnable.this.getHandler().post(new Runnable() {

                @Override
                public void run() {

                    if (response == null)
                        EmailExistsRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Unable verify email address. API return NULL", null);
                    else if (response.isSuccessful())
                        // 200-299
                        EmailExistsRunnable.this.getCallback().onRequestSuccess(true);
                    else if (response.code() == 404) {
                        // 404
                        EmailExistsRunnable.this.getCallback().onRequestSuccess(false);
                    } else {
                        // Any other
                        EmailExistsRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Network fail to verify email address.", null);
                    }
                }

            });

            // Notify thread that we're done.
            EmailExistsRunnable.this.doNotifyAll();
        }

        /**
         * A 404 also maps to false here, so a not-found result reaches the callback as false
         * whichever listener method delivers it. Every other failure passes the throwable on with
         * NETWORK_FAIL.
         */
        @Override
        public void onFailure(Call<Void> call, final Response<Void> response, final Throwable throwable) {

            EmailExistsRunnable.this.getLog().e("Failed checking email address.");
            EmailExistsRunnable.this.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    // A 404 means the email address was not found.
                    if (response != null && response.code() == 404) EmailExistsRunnable.this.getCallback().onRequestSuccess(false);
                    else
                        EmailExistsRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Network fail to verify email address.", throwable);


                }

            });

            // Notify thread that we're done.
            EmailExistsRunnable.this.doNotifyAll();
        }

    }

}
