/*
 * Callback contract delivering a SimpleSubscription as its result.
 */
package bond.precious.callback.subscription

import bond.precious.callback.PreciousCallback
import bond.precious.model.subscription.SimpleSubscription

interface GetSubscriptionCallback : PreciousCallback<SimpleSubscription>
