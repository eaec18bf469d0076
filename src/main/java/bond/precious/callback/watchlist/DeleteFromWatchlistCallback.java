package bond.precious.callback.watchlist;

import bond.precious.callback.PreciousCallback;

/**
 * This is a callback for removing from watchlist.
 */
public interface DeleteFromWatchlistCallback extends PreciousCallback<String> {
        // Nothing additional to define
}
