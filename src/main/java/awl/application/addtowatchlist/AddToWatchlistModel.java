/*
 * Wraps the injected Precious client for watchlist requests: it loads the profile watchlist into a
 * MediaManager, adds one item by its mediaId, and deletes a list of items. The constructor has the
 * application component fill the precious field, so every request method relies on that injection
 * having run. Loads are guarded by the isLoading flag, which is cleared in both callback branches,
 * so a load call made while one is in flight is dropped. Add and delete pass the caller's callback
 * straight through to Precious.
 */
package awl.application.addtowatchlist;

import awl.application.AwlApplication;
import awl.application.media.MediaManager;
import awl.application.mvp.AddToWatchlistMvpContract;
import awl.application.v4.session.AuthManager;

import bond.precious.Precious;
import bond.precious.callback.watchlist.AddToWatchlistCallback;
import bond.precious.callback.watchlist.DeleteFromWatchlistCallback;
import bond.precious.callback.watchlist.GetProfileWatchlistCallback;
import bond.reco.model.Watchlist;

import java.util.List;

import javax.inject.Inject;

public class AddToWatchlistModel implements AddToWatchlistMvpContract.Model {


    @Inject
    public Precious precious;
    /**
     * Set just before the profile watchlist request and cleared on success or error; if neither
     * callback ever fires, every later load is skipped.
     */
    private boolean isLoading;

    public AddToWatchlistModel() {
        // Until this returns, precious is null.
        AwlApplication.bondComponent.injectAddToWatchlistModel(this);
    }

    @Override
    public void loadWatchlist(AuthManager authManager, final MediaManager mediaManager) {
        // An unauthorized caller gets no request and no callback, and the media manager is left
        // untouched.
        if (authManager.isAuthorized()) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            precious.getProfileWatchlist(new GetProfileWatchlistCallback() {
                @Override
                public void onRequestSuccess(List<Watchlist> response) {
                    mediaManager.setWatchlist(response);
                    // Cleared only after the media manager has the response.
                    isLoading = false;
                }

                @Override
                public void onRequestError(int statusCode, String statusMessage, Throwable throwable) {
                    // On error only the flag is reset, so the media manager keeps its previous
                    // watchlist and the next load call can retry.
                    isLoading = false;
                }
            });
        }
    }

    @Override
    public void addToList(Watchlist media, final AddToWatchlistCallback callback) {
        // Only the item's mediaId is sent, not the whole Watchlist object.
        precious.addToWatchlist(media.mediaId, callback);
    }

    @Override
    public void deleteFromList(List<Watchlist> media, final DeleteFromWatchlistCallback callback) {
        callDeleteFromWatchlist(media, callback);
    }

    @Override
    public void deleteItemsFromList(final List<Watchlist> watchlistResponse, final MediaManager mediaManager, final DeleteFromWatchlistCallback callback) {
        callDeleteFromWatchlist(watchlistResponse, callback);
    }

    /**
     * Both delete entry points end here, sending the whole list in a single request.
     */
    private void callDeleteFromWatchlist(List<Watchlist> watchlistResponse, final DeleteFromWatchlistCallback callback) {
        precious.deleteFromWatchlist(watchlistResponse, callback);
    }

}
