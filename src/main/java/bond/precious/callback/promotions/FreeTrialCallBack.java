/*
 * Callback type that delivers a FreeTrial result through PreciousCallback.
 */
package bond.precious.callback.promotions;

import bond.precious.callback.PreciousCallback;
import bond.usermgmt.model.FreeTrial;

public interface FreeTrialCallBack extends PreciousCallback<FreeTrial> {
}
