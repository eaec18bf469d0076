/*
 * Removes a list of Watchlist entries from the user's watchlist on the recommendation service in a
 * single request and relays the result. run() creates an inner listener tied to this runnable's
 * handler and callback, then hands the stored list to a bearer-authorized reco client. Each
 * listener outcome is posted to the handler as either onRequestSuccess with the body or a
 * NETWORK_FAIL error. doNotifyAll() is then called on both paths.
 */
package bond.precious.runnable.watchlist;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.watchlist.DeleteFromWatchlistCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.reco.model.Watchlist;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteFromWatchlistRunnable extends PreciousRunnable<DeleteFromWatchlistCallback> {

    private final List<Watchlist> watchlistList;

    public DeleteFromWatchlistRunnable(List<Watchlist> watchlistList,
                                       BondProvider providers,
                                       BondApiClientProvider bondApiClientProvider,
                                       final DeleteFromWatchlistCallback callback,
                                       final Handler callbackHandler) {
        super(providers, bondApiClientProvider, callback, callbackHandler);
        // The caller's list reference is kept, not a copy, so any change the caller makes to that
        // list before run() is what gets sent.
        this.watchlistList = watchlistList;
    }

    @Override
    public void run() {
        super.run();
        DeleteMediaIdCallback deleteMediaIdCallback = new DeleteMediaIdCallback(
                getHandler(),
                getCallback());
        // The whole list goes out in one deleteFromWatchlist call. Success or failure is reported
        // for the batch as a whole, not per entry.
        getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)
                .deleteFromWatchlist(watchlistList, deleteMediaIdCallback);
    }

    private class DeleteMediaIdCallback extends PreciousNetworkRequestListener<String> {

        DeleteMediaIdCallback(final Handler networkResponseHandler, PreciousCallback callback) {
            super(networkResponseHandler, callback);
        }

        @Override
        public void onSuccess(Call<String> call, final Response<String> response) {
            // A response may still be unsuccessful here, so check before reporting success.
            DeleteFromWatchlistRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A null response and a non-2xx response take the same error path, with no
                    // throwable. Only a successful response passes its String body on to the
                    // caller.
                    if (response == null || !response.isSuccessful()) {
                        DeleteFromWatchlistRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", null);
                    } else {
                        DeleteFromWatchlistRunnable.this.getCallback().onRequestSuccess(response.body());
                    }
                }
            });
            // post() only queues the callback, so this notification can happen before the caller's
            // callback has run on the handler's thread.
            DeleteFromWatchlistRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(Call<String> call, Response<String> response, final Throwable throwable) {
            DeleteFromWatchlistRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Transport failures keep their throwable. This separates them from the
                    // unsuccessful-response case, which sends the same code and message but a null
                    // cause.
                    DeleteFromWatchlistRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", throwable);
                }
            });
            DeleteFromWatchlistRunnable.this.doNotifyAll();
        }
    }
}
