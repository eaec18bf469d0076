package bond.precious.callback.account;

import bond.precious.callback.PreciousCallback;

/**
 * <p>Returns a response from an email validation request.</p>
 */

public interface EmailValidationCallback extends PreciousCallback<Boolean> {

}
