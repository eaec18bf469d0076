/*
 * Per-package view data with an integer logo id; only selected can change, and it defaults to
 * false.
 */
package evdanix.awl.auth.iap

data class PackageInfo (
    val packageLogoId: Int,
    val price: Float,
    val description: String,
    val sku: String,
    val skuOrder: Int,
    val packageOrder: Int,
    val currentlySubscribed: Boolean = false,
    var selected: Boolean = false
)
