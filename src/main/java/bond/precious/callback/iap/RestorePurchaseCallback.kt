package bond.precious.callback.iap

import bond.precious.callback.PreciousCallback

import evdanix.awl.core.session.SimpleProfile

/**
 * Callback to notify caller about restoring subscriptions
 */
interface RestorePurchaseCallback : PreciousCallback<List<SimpleProfile>>
