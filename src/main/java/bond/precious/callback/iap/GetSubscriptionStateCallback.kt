/*
 * Callback contract whose result is a single IAP_SUBSCRIPTION_STATE value.
 */
package bond.precious.callback.iap

import bond.precious.callback.PreciousCallback

interface GetSubscriptionStateCallback : PreciousCallback<IAP_SUBSCRIPTION_STATE>
