/*
 * Bundles a package name, subscription id and token. The properties are private, so other code can
 * construct an instance but cannot read them back.
 */
package bond.usermgmt.model

data class UserMgmtRestorePurchasePayload(
    private val packageName: String,
    private val subscriptionId: String,
    private val token: String,
)
