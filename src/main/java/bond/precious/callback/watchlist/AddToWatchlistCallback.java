package bond.precious.callback.watchlist;

import bond.precious.callback.PreciousCallback;

/**
 * This is a callback for adding to the watchlist.
 */
public interface AddToWatchlistCallback extends PreciousCallback<String> {
}
