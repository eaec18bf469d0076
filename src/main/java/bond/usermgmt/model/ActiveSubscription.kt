/*
 * Holds one active subscription record as read from JSON by Gson, with each property bound to its
 * key through SerializedName. It also offers one derived check on the offer tags.
 */
package bond.usermgmt.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Most properties are nullable, but offerId, offerTags and subscriptionPriceChangeDetails are
 * declared non-null, so code that reads them depends on the JSON providing them. The two Date
 * properties are parsed in whatever date format the Gson instance is configured for.
 */
data class ActiveSubscription(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("packageName")
    val packageName: String?,
    @SerializedName("subscriptionId")
    val subscriptionId: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("subscriptionStartDate")
    val subscriptionStartDate: Date?,
    @SerializedName("subscriptionExpirationDate")
    val subscriptionExpirationDate: Date?,
    @SerializedName("renewalAuto")
    val renewalAuto: Boolean?,
    @SerializedName("acknowledgementState")
    val acknowledgementState: String?,
    @SerializedName("paymentState")
    val paymentState: PaymentState?,
    @SerializedName("subscriptionState")
    val subscriptionState: SubscriptionState?,
    @SerializedName("freeTrial")
    val freeTrial: Boolean?,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("offerTags")
    val offerTags: List<String>,
    @SerializedName("subscriptionPriceChangeDetails")
    val subscriptionPriceChangeDetails: SubscriptionPriceChangeDetails
) {
   /**
    * An empty or absent offerTags list alone marks the subscription as having no active offer, regardless of
    * subscriptionState, paymentState or the dates.
    */
   fun hasNoActiveOffer() = offerTags.isNullOrEmpty()
}
