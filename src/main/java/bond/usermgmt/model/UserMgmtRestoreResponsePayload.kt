/*
 * Token and account data parsed from a restore response by Gson. Every field starts as null and
 * stays null when its key is absent, and account holds the nested UserMgmtRestoreAccountPayload.
 * Each property name repeats its JSON key exactly.
 */
package bond.usermgmt.model

import com.google.gson.annotations.SerializedName

class UserMgmtRestoreResponsePayload {
    @SerializedName("storeName")
    val storeName: String? = null

    @SerializedName("access_token")
    val access_token: String? = null

    @SerializedName("expires_in")
    val expires_in: String? = null

    @SerializedName("creation_date")
    val creation_date: String? = null

    @SerializedName("account")
    val account: UserMgmtRestoreAccountPayload? = null

    @SerializedName("token_type")
    val token_type: String? = null

    @SerializedName("jti")
    val jti: String? = null

    @SerializedName("scope")
    val scope: String? = null

    @SerializedName("refresh_token")
    val refresh_token: String? = null

    /**
     * The output is headed UserMgmtSubscription rather than this class's name. It leaves out
     * account and prints access_token and refresh_token in full.
     */
    override fun toString(): String {
        return "UserMgmtSubscription{" +
                "storeName='" + storeName + '\'' +
                ", access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", creation_date='" + creation_date + '\'' +
                ", token_type='" + token_type + '\'' +
                ", jti='" + jti + '\'' +
                ", scope='" + scope + '\'' +
                ", refresh_token=" + refresh_token +
                '}'
    }
}
