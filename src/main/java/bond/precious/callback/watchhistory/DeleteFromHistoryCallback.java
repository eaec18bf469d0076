package bond.precious.callback.watchhistory;

import bond.precious.callback.PreciousCallback;

/**
 * Callback for deleting an item from watch history
 */
public interface DeleteFromHistoryCallback extends PreciousCallback<String> {
}
