package bond.precious.callback.magiclink;

import bond.precious.callback.PreciousCallback;

/**
 * Callback for magic link retrieval.
 */
public interface MagicLinkCallback extends PreciousCallback<String> {

}
