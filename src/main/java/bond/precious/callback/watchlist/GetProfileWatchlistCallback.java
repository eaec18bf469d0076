package bond.precious.callback.watchlist;

import bond.precious.callback.PreciousCallback;
import bond.reco.model.Watchlist;

import java.util.List;

/**
 * Callback for getting watchlist
 */
public interface GetProfileWatchlistCallback extends PreciousCallback<List<Watchlist>> {
}
