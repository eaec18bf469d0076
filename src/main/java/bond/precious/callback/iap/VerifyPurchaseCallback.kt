package bond.precious.callback.iap

import bond.precious.callback.PreciousCallback

/**
 * Callback used to verify if a purchase is valid for the current user profile
 */
interface VerifyPurchaseCallback : PreciousCallback<Boolean>
