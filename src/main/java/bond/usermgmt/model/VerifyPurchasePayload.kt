/*
 * Holds five private strings and compares by reference, since it is a plain class; only its
 * toString exposes the values.
 */
package bond.usermgmt.model

class VerifyPurchasePayload(
    private val apiVersion: String,
    private val subscriptionId: String,
    private val packageName: String,
    private val token: String,
    private val signature: String
) {
    /**
     * Prints every field, token and signature included, each in single quotes.
     */
    override fun toString(): String = "VerifyPurchasePayload{" +
        " apiVersion='$apiVersion'" +
        ", subscriptionId='$subscriptionId'" +
        ", packageName='$packageName'" +
        ", token='$token'" +
        ", signature='$signature'" +
        '}'.toString()
}
