/*
 * Holds a subscription's store name, id and price together with its items; every field is nullable
 * and defaults to null, and the item list defaults to empty.
 */
package evdanix.hagrid.model

/**
 * The account's subscription as the sign-in screens read it.
 */
data class UserSubscription(
    val storeName: String? = null,
    val subscriptionId: String? = null,
    val price: String? = null,
    val subscriptionList: List<SubscriptionItem> = emptyList()
) {
    data class SubscriptionItem(
        val chargeAmount: String? = null,
        val expirationDate: String? = null,
        val productSku: String? = null,
        val purchaseDate: String? = null,
        val billingCycleType: String? = null,
        val orderNumber: String? = null,
        val orderTypeName: String? = null
    )
}
