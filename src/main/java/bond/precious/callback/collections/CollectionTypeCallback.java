package bond.precious.callback.collections;

import bond.precious.callback.PreciousCallback;

/**
 * <p>Handles requests to get collection type for the given id.</p>
 */

public interface CollectionTypeCallback extends PreciousCallback<String> {

}
