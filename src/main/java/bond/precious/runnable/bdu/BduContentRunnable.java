/*
 * Requests the BDU content for one brand through a user-management client built with basic
 * authorization, then passes the outcome to a BduContentCallback by posting to the Handler. run
 * issues the request and then calls doWait. The inner listener calls doNotifyAll on both its
 * success and failure paths, so each outcome pairs with that wait.
 */
package bond.precious.runnable.bdu;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.bdu.BduContentCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.UserMgmtApiClient;
import bond.usermgmt.model.BduContent;

import retrofit2.Call;
import retrofit2.Response;

public class BduContentRunnable extends PreciousRunnable<BduContentCallback>{

    /**
     * Brand key passed unchanged to getBduList; it is not checked for null here.
     */
    private final String brand;

    public BduContentRunnable(final String brand, final BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, final BduContentCallback callback, final Handler handler) {
        super(bondProvider, bondApiClientProvider, callback, handler);
        this.brand = brand;
    }

    @Override
    public void run() {
        super.run();
        getLog().v("Retrieving BDU content.");
        final UserMgmtApiClient client = getBondApiClientProvider().newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC);
        final Handler handler = getHandler();
        final BduContentCallback callback = getCallback();

        final BduContentListener bduContentListener = new BduContentListener(handler, callback);
        client.getBduList(brand, bduContentListener);

        doWait();
    }

    private class BduContentListener extends PreciousNetworkRequestListener<BduContent> {

        private BduContentListener(Handler handler, PreciousCallback callback) {
            super(handler, callback);
        }

        @Override
        public void onSuccess(Call<BduContent> call, final Response<BduContent> response) {
            BduContentRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A null response or a non-2xx status reports ErrorCodes.BDU_CONTENT_FAIL. A
                    // successful response passes its body through even if that body is null.
                    if (response != null && response.isSuccessful()){
                        BduContent bduContent = response.body();
                        BduContentRunnable.this.getCallback().onRequestSuccess(bduContent);
                    } else {
                        BduContentRunnable.this.getCallback().onRequestError(ErrorCodes.BDU_CONTENT_FAIL, "Fail to get BDU content. NULL or not successful", null);
                    }
                }
            });

            // Runs right after the post is queued, so it can happen before the posted Runnable has
            // executed on the handler's thread.
            BduContentRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(final Call<BduContent> call, final Response<BduContent> response, final Throwable throwable) {
            // The superclass receives the failure first, with the handler and callback this
            // listener was built with. This override then adds a warning log and the notify.
            super.onFailure(call, response, throwable);
            BduContentRunnable.this.getLog().w("Failed to load BDU content.");
            BduContentRunnable.this.doNotifyAll();
        }
    }
}
