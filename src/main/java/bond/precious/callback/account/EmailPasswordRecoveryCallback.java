package bond.precious.callback.account;

import bond.precious.callback.PreciousCallback;

/**
 * <p>Returns a response from an email password recovery request.</p>
 */

public interface EmailPasswordRecoveryCallback extends PreciousCallback<Void> {

}
