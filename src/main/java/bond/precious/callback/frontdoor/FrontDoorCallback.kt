package bond.precious.callback.frontdoor

import bond.precious.callback.PreciousCallback
import bond.raace.model.MobilePromoElement

/**
 * Callback for fetching FrontDoor IAP element and promo elements from the server
 */
interface FrontDoorCallback : PreciousCallback<Void> {

    /**
     * Pass Front Door promo object
     * @param - promoElement - the Front Door promo object model
     */
    fun onDataFetched(promoElement: MobilePromoElement)

    /**
     * Pass Front Door IAP element id
     * @param - id = the IAP element id used for the Front Door promo content
     */
    fun onIAPElementIDFetched(id: String)
}
