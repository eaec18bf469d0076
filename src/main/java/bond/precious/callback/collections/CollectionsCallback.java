package bond.precious.callback.collections;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.content.CollectionContentRow;

/**
 * Callbacks to get collection content.
 */

public interface CollectionsCallback extends PreciousCallback<CollectionContentRow> {

}
