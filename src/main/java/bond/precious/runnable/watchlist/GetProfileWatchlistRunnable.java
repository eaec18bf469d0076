/*
 * Fetches the current profile's watchlist from the recommendation service and delivers the
 * List<Watchlist> to the caller's callback. It needs no input of its own. run() builds an inner
 * listener bound to this runnable's handler and callback, then asks a bearer-authorized reco
 * client for the profile watchlist. The listener posts success or a NETWORK_FAIL error to the
 * handler, then calls doNotifyAll().
 */
package bond.precious.runnable.watchlist;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.callback.watchlist.GetProfileWatchlistCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.reco.model.Watchlist;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetProfileWatchlistRunnable extends PreciousRunnable<GetProfileWatchlistCallback> {

    public GetProfileWatchlistRunnable(BondProvider providers,
                                       BondApiClientProvider bondApiClientProvider,
                                       final GetProfileWatchlistCallback callback,
                                       final Handler callbackHandler) {
        super(providers, bondApiClientProvider, callback, callbackHandler);
    }

    @Override
    public void run() {
        super.run();
        ProfileWatchlistCallback profileWatchlistCallback = new ProfileWatchlistCallback(
                getHandler(),
                getCallback());
        // A fresh reco client is obtained on every run. The result arrives only through
        // profileWatchlistCallback, never as a return value.
        getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)
                .getProfileWatchlist(profileWatchlistCallback);
    }

    private class ProfileWatchlistCallback extends PreciousNetworkRequestListener<List<Watchlist>> {

        public ProfileWatchlistCallback(final Handler networkResponseHandler, PreciousCallback callback) {
            super(networkResponseHandler, callback);
        }

        @Override
        public void onSuccess(Call<List<Watchlist>> call, final Response<List<Watchlist>> response) {
            // A response may still be unsuccessful here, so check before reporting success.
            GetProfileWatchlistRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Both a null response and an error status turn into NETWORK_FAIL with a null
                    // throwable. The body of a failed response is not inspected.
                    if (response == null || !response.isSuccessful()) {
                        GetProfileWatchlistRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", null);
                    } else {
                        // Retrofit's body() can be null for a successful response that has no
                        // content, and that null is passed to the caller as is.
                        GetProfileWatchlistRunnable.this.getCallback().onRequestSuccess(response.body());
                    }
                }
            });
            // This runs immediately after the callback is queued, not after it has executed on the
            // handler's thread.
            GetProfileWatchlistRunnable.this.doNotifyAll();
        }

        @Override
        public void onFailure(Call<List<Watchlist>> call, Response<List<Watchlist>> response, final Throwable throwable) {
            GetProfileWatchlistRunnable.this.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Unlike the unsuccessful-response path, this passes the underlying throwable
                    // along with the same code and message.
                    GetProfileWatchlistRunnable.this.getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", throwable);
                }
            });
            GetProfileWatchlistRunnable.this.doNotifyAll();
        }
    }
}
