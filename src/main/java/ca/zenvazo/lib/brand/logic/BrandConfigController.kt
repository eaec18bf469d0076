/*
 * Gets a brand configuration from the network first and falls back to the offline store. A network
 * result is saved offline before the caller sees it. A network error starts an offline lookup, and
 * the caller's onError runs only when that lookup also fails.
 */
package ca.zenvazo.lib.brand.logic

import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.network.BrandConfigNetwork
import ca.zenvazo.lib.brand.offline.BrandConfigOffline

class BrandConfigController(
    private val networkHandler: BrandConfigNetwork,
    private val offlineHandler: BrandConfigOffline
) {
    var brandName: String = Brand.CTV_HUB.brandName

    interface Callback {
        fun onResult(brandConfig: BrandConfigData)
        fun onError()
    }

    fun getConfigForBrand(brandName: String, callback: Callback) {
        // Stored on the controller rather than passed down, because NetworkCallback.onError reads
        // this field when the error arrives, not when the request began.
        this.brandName = brandName

        networkHandler.getConfigForBrand(NetworkCallback(callback))
    }

    inner class NetworkCallback(private val parentCallback: Callback): Callback {

        override fun onResult(brandConfig: BrandConfigData) {
            offlineHandler.setConfigForBrand(brandConfig)
            parentCallback.onResult(brandConfig)
        }

        override fun onError() {
            offlineHandler.getConfigForBrand(brandName, OfflineCallback(parentCallback))
        }
    }

    inner class OfflineCallback(private val parentCallback: Callback): Callback {

        override fun onResult(brandConfig: BrandConfigData) {
            parentCallback.onResult(brandConfig)
        }

        override fun onError() {
            parentCallback.onError()
        }
    }
}
