package bond.precious.callback.account;

import bond.precious.callback.PreciousCallback;

/**
 * <p>Returns a response from an email availability check.</p>
 */

public interface EmailExistsCallback extends PreciousCallback<Boolean> {

}
