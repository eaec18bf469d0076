/*
 * Adds one media id to the user's watchlist on the recommendation service and reports the outcome
 * to the caller's callback. The id is wrapped in a Watchlist once, at construction. run() builds
 * an inner listener bound to this runnable's handler and callback, then starts the request on a
 * bearer-authorized reco client. The listener posts either onRequestSuccess or a NETWORK_FAIL
 * error onto the handler, and then calls doNotifyAll().
 */
package bond.precious.runnable.watchlist;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.watchlist.AddToWatchlistCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.reco.model.Watchlist;

import retrofit2.Call;
import retrofit2.Response;

public class AddToWatchlistRunnable extends PreciousRunnable<AddToWatchlistCallback> {

    private final Watchlist watchlist;

    public AddToWatchlistRunnable(int mediaId,
                                  BondProvider providers,
                                  BondApiClientProvider bondApiClientProvider,
                                  final AddToWatchlistCallback callback,
                                  final Handler callbackHandler) {
        super(providers, bondApiClientProvider, callback, callbackHandler);
        // This is built once, so every call to run() sends the same Watchlist object for this
        // media id.
        this.watchlist = new Watchlist(mediaId);
    }

    @Override
    public void run() {
        super.run();
        AddMediaIdCallback addMediaIdCallback = new AddMediaIdCallback(
                getHandler(),
                getCallback());
        // A new reco client is requested on each run. run() gives back no result itself: the
        // outcome reaches the caller only through addMediaIdCallback.
        getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)
                .addToWatchlist(watchlist, addMediaIdCallback);
    }

    private class AddMediaIdCallback extends PreciousNetworkRequestListener<String> {

        AddMediaIdCallback(final Handler networkResponseHandler, PreciousCallback callback) {
            super(networkResponseHandler, callback);
        }

        @Override
        public void onSuccess(Call<String> call, final Response<String> response) {
            // A response may still be unsuccessful here, so check before reporting success.
            AddToWatchlistRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A null response counts the same as an unsuccessful status. Both report
                    // NETWORK_FAIL with a null throwable, so for example a 404 body is never
                    // handed to onRequestSuccess.
                    if (response == null || !response.isSuccessful()) {
                        AddToWatchlistRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", null);
                    } else {
                        AddToWatchlistRunnable.this.getCallback().onRequestSuccess(response.body());
                    }
                }
            });
            // This is called right after post() only queues the callback, so it can run before the
            // caller's callback has executed on the handler's thread.
            AddToWatchlistRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(Call<String> call, Response<String> response, final Throwable throwable) {
            AddToWatchlistRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The throwable is passed through so the caller can see the cause. The message
                    // is the same fixed text used for an unsuccessful response.
                    AddToWatchlistRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", throwable);
                }
            });
            AddToWatchlistRunnable.this.doNotifyAll();
        }
    }
}
