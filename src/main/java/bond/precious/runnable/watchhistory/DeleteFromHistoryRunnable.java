/*
 * Deletes one content item from the profile's watch history through the reco API with bearer
 * authorization, and reports the outcome to the callback on the handler's thread. A response that
 * is not successful and a transport failure both become NETWORK_FAIL errors, and either path then
 * calls doNotifyAll.
 */
package bond.precious.runnable.watchhistory;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.watchhistory.DeleteFromHistoryCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteFromHistoryRunnable extends PreciousRunnable<DeleteFromHistoryCallback> {
    private final int contentId;

    public DeleteFromHistoryRunnable(int contentId, BondProvider bondProvider, BondApiClientProvider apiClientProvider, DeleteFromHistoryCallback callback, Handler handler) {
        super(bondProvider, apiClientProvider, callback, handler);
        this.contentId = contentId;
    }

    @Override
    public void run() {
        super.run();
        Handler handler = getHandler();
        final DeleteFromHistoryCallback callback = getCallback();
        getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)
                .deleteWatchedBookmarkByContentId(contentId, new AbstractNetworkRequestListener<String>() {
            @Override
            public void onSuccess(Call<String> call, final Response<String> response) {
                // onSuccess can still carry an HTTP error status, so isSuccessful decides between
                // passing the response body on and reporting an error without a throwable.
                if (response.isSuccessful()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRequestSuccess(response.body());
                        }
                    });
                } else {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", null);
                        };
                    });
                }
                // Called once per outcome after the result has been posted, so the callback may
                // still be queued on the handler at this point.
                doNotifyAll();
            }
            @Override
            public void onFailure(Call<String> call, final Response<String> response, final Throwable t) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The throwable from the failure is passed on unchanged, with the generic
                        // message.
                        getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", t);
                    };
                });
                doNotifyAll();
            }
        });
    }
}
