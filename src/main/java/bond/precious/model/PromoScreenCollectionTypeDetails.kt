/*
 * Pairs a promo id with an IAP element id, and both may be null.
 */
package bond.precious.model

data class PromoScreenCollectionTypeDetails (
        val promoId: String? = null,
        val iapElementId: String? = null
)
