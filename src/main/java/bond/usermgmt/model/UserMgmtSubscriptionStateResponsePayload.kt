/*
 * Gson builds this type with its no-argument constructor, so each field stays the empty string
 * unless the JSON carries its serialized key.
 */
package bond.usermgmt.model

import com.google.gson.annotations.SerializedName

class UserMgmtSubscriptionStateResponsePayload {
    @SerializedName("accountId")
    val accountId: String = ""

    @SerializedName("subscriptionState")
    val subscriptionState: String = ""

    /**
     * Builds a one-line summary of both fields.
     */
    override fun toString(): String = "UserMgmtSubscriptionStateResponsePayload{" +
            "accountId='$accountId'" +
            ", subscriptionState='$subscriptionState" +
            '}'.toString()
}
