package bond.precious.callback.screen;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.content.ContentRowItem;

import java.util.List;

/**
 * This is a callback for getting the watchlist items.
 */
public interface WatchListCallback extends PreciousCallback<List<ContentRowItem>> {
}
