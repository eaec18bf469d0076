/*
 * Describes one linked provider account parsed from JSON under explicitly named keys; only expired
 * is nullable, and the other fields default to empty strings.
 */
package bond.usermgmt.model

import com.google.gson.annotations.SerializedName

data class LinkedBDUFromDTCAccounts(
    @SerializedName("providerId")
    val providerId: String = "",
    @SerializedName("displayName")
    val displayName: String = "",
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("expired")
    val expired: Boolean? = null,
)
