/*
 * Callback for the second login stage, adding account-details and PIN re-entry events to the
 * inherited success and error methods.
 */
package bond.precious.callback.login;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.SimpleLogin;
import bond.precious.model.account.SimpleAccountDetails;

/**
 * <p>Handles second stage of BDU login</p>
 */

public interface LogInSecondStageCallback extends PreciousCallback<SimpleLogin> {

    void onAccountDetailsFetched(SimpleAccountDetails details);
    void onReEnterPin();
}
