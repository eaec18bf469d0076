/*
 * Account part of a restore response. status has no @SerializedName, so its property name is its
 * JSON key.
 */
package bond.usermgmt.model

import com.google.gson.annotations.SerializedName

data class UserMgmtRestoreAccountPayload(
    val status: String? = null,
    @SerializedName("postal_code")
    val postal_code: String? = null,
)
