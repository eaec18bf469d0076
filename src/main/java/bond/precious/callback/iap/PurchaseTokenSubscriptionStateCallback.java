/*
 * Callback whose success value is a subscription state payload; errors arrive through
 * onRequestError.
 */
package bond.precious.callback.iap;

import bond.precious.callback.PreciousCallback;
import bond.usermgmt.model.UserMgmtSubscriptionStateResponsePayload;

public interface PurchaseTokenSubscriptionStateCallback extends
    PreciousCallback<UserMgmtSubscriptionStateResponsePayload> {

}
