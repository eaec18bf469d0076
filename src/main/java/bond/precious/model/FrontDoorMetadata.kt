/*
 * Immutable holder for Front Door promo text, image URLs and an IAP element id, where every field
 * may be null.
 */
package bond.precious.model

data class FrontDoorMetadata(val promotionalOneLiner: String? = null,
                             val summary: String? = null,
                             val mainImageUrl: String? = null,
                             val mobileImageUrl: String? = null,
                             val iapElementId: String? = null)
