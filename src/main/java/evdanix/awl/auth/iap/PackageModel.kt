/*
 * Immutable package record whose logo is a string key, unlike the integer id in PackageInfo.
 */
package evdanix.awl.auth.iap

data class PackageModel(
    val logo: String,
    val price: Float,
    val description: String,
    val sku: String,
    val displayOrder: Int,
    val skuOrder: Int)
