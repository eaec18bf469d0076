package bond.precious.callback.media;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.details.SimpleSeasonDetails;

/**
 * Callback for obtaining season details
 */
public interface GetSeasonCallback extends PreciousCallback<SimpleSeasonDetails> {

}
