package bond.precious.callback.iap

import bond.precious.callback.PreciousCallback
import bond.raace.model.MobileIAPElement

/**
 * Callback for fetching IAP info from the server
 */
interface IAPInfoCallback : PreciousCallback<Void> {

    /**
     * Receives the fetched element list; the PreciousCallback type argument itself is Void.
     */
    fun onDataFetched(iapElementList: List<MobileIAPElement>)

}
