/*
 * Narrows PreciousCallback to a result that is a list of ContentRowItem, adding no methods.
 */
package bond.precious.callback.screen;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.content.ContentRowItem;

import java.util.List;

public interface ContinueWatchingCallback extends PreciousCallback<List<ContentRowItem>> {
    // Nothing additional to define
}
