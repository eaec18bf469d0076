package bond.precious.callback.watchhistory;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.content.WatchHistoryItem;

import java.util.List;

/**
 * Callback for getting watch history
 */
public interface GetProfileWatchHistoryCallback extends PreciousCallback<List<WatchHistoryItem>> {
}
