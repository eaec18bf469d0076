/*
 * Holds one subscription's price change: new price, mode, state and expected charge time. All
 * properties are mutable, and subscriptionID has no @SerializedName, so its own name is its JSON
 * key.
 */
package bond.usermgmt.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPriceChangeDetails(
    var subscriptionID: String? = null,
    @SerializedName("newPrice") var newPrice: String?,
    @SerializedName("priceChangeMode") var priceChangeMode: PriceChangeMode,
    @SerializedName("priceChangeState") var priceChangeState: PriceChangeState,
    @SerializedName("expectedNewPriceChargeTime") var expectedNewPriceChargeTime: String?
)
