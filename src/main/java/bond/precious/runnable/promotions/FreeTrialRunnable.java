/*
 * Fetches free-trial content through a user-management client that uses BEARER authorization, and
 * reports the result to a FreeTrialCallBack. run() starts the request with a FreeTrialListener and
 * then calls doWait(). Both listener paths call doNotifyAll() once they have handled the outcome.
 * On success, the response is examined inside a Runnable posted to the runnable's Handler, so the
 * callback methods run on that handler's thread.
 */
package bond.precious.runnable.promotions;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.promotions.FreeTrialCallBack;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.FreeTrial;

import retrofit2.Call;
import retrofit2.Response;

/**
 * FreeTrial request runnable
 */
public class FreeTrialRunnable extends PreciousRunnable<FreeTrialCallBack> {


    public FreeTrialRunnable(final BondProvider core,
                             final BondApiClientProvider apiClientProvider,
                             final FreeTrialCallBack callBack,
                             final Handler handler) {
        super(core, apiClientProvider, callBack, handler);
    }

    @Override
    public void run() {
        super.run();

        getLog().v("Retrieving Free Trial content.");

        final UserMgmtApiClient userMgmtApiClient = getBondApiClientProvider()
                .newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);

        final Handler handler = getHandler();
        final FreeTrialCallBack callBack = getCallback();

        // The listener receives the same handler and callback for its superclass. The result
        // itself is delivered through the outer runnable's getHandler() and getCallback().
        userMgmtApiClient.getFreeTrialContent(new FreeTrialListener(handler, callBack));

        if (!doWait()) {
        }
    }

    /**
     * Free Trial service listener.
     */
    private class FreeTrialListener extends PreciousNetworkRequestListener<FreeTrial> {

        private FreeTrialListener(final Handler handler, final PreciousCallback callback) {
            super(handler, callback);
        }

        @Override
        public void onSuccess(final Call<FreeTrial> call, final Response<FreeTrial> response) {

            // The null and success checks happen inside the posted Runnable, so onRequestSuccess
            // and onRequestError both run on the handler's looper thread rather than the thread
            // that invoked onSuccess.
            FreeTrialRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A null response, or a status outside 200-299 (for example 404), takes the
                    // error branch with BDU_CONTENT_FAIL. A successful response passes its body on
                    // as is, even if that body is null.
                    if (response != null && response.isSuccessful()) {
                        FreeTrial freeTrialBody = response.body();

                        FreeTrialRunnable.this.getCallback().onRequestSuccess(freeTrialBody);
                    } else {
                        FreeTrialRunnable.this.getCallback().onRequestError(ErrorCodes.BDU_CONTENT_FAIL,
                                "Fail to get Free Trial. NULL or not successful", null);
                    }
                }
            });

            // Runs right after post() returns, so the wait in run() can be released before the
            // posted callback has executed.
            FreeTrialRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(final Call<FreeTrial> call, final Response<FreeTrial> response, final Throwable throwable) {
            // Only logs a warning here, then calls doNotifyAll() so the doWait() in run() is
            // paired on this path as well.
            FreeTrialRunnable.this.getLog().w("Failed to load Free Trial content.");

            FreeTrialRunnable.this.doNotifyAll();
        }
    }
}
