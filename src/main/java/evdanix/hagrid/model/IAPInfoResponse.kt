package evdanix.hagrid.model

import bond.raace.model.MobileIAPElement

/**
 * The element list is required and non-null, unlike most of these response models.
 */
data class IAPInfoResponse(val mobileIAPElements: List<MobileIAPElement>)
