package evdanix.hagrid.model

import bond.raace.model.MobileIAPElement

/**
 * The element is required and non-null, unlike most of these response models.
 */
data class IAPInfoResponse(val mobileIAPElement: MobileIAPElement)
