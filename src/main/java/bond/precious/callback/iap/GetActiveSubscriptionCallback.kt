/*
 * Callback contract whose result is a user management ActiveSubscription.
 */
package bond.precious.callback.iap

import bond.precious.callback.PreciousCallback
import bond.usermgmt.model.ActiveSubscription

interface GetActiveSubscriptionCallback : PreciousCallback<ActiveSubscription>
