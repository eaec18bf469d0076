package bond.precious.callback.profile;

import bond.precious.callback.PreciousCallback;

/**
 * Callback for sending forgotten passcode emails.
 */
public interface SendForgottenPasscodeEmailCallback extends PreciousCallback<String> {
}
