/*
 * Wraps a user-management subscription, passes its fields through and derives a subscribed flag
 * and a product name from them.
 */
package bond.precious.model.subscription

import zenvazo.util.DefensiveUtil

import bond.usermgmt.model.UserMgmtSubscription

class SimpleSubscription(private val subscription: UserMgmtSubscription) {
    /**
     * Each read passes the current subscriptionItems through DefensiveUtil.copyList.
     */
    val subscriptionList: List<UserMgmtSubscription.SubscriptionItem>
        get() = DefensiveUtil.copyList(subscription.subscriptionItems)

    val storeName: String
        get() = subscription.storeName

    val displayName: String?
        get() = subscription.displayName

    val subscriptionId: String?
        get() = subscription.subscriptionId

    val price: String?
        get() = subscription.price

    /**
     * True when the store name is "google" in any letter case, such as "Google".
     */
    val isAlreadySubscribed: Boolean
        get() = storeName.equals("google", ignoreCase = true)

    /**
     * Uses the SKU of the first item, so an empty item list makes this read throw.
     */
    val productName: String
        get() = subscriptionList[0].productSku

    override fun toString(): String {
        return "SimpleSubscription{subscriptionPayload=$subscription}"
    }
}
