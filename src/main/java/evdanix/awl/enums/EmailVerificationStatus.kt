/*
 * Email verification states; Gson maps each JSON string onto the constant with the identical name.
 */
package evdanix.awl.enums

import com.google.gson.annotations.SerializedName

enum class EmailVerificationStatus {
    @SerializedName("UNVERIFIED")
    UNVERIFIED,

    @SerializedName("EMAIL_SENT")
    EMAIL_SENT,

    @SerializedName("VERIFIED")
    VERIFIED,

    @SerializedName("UNKNOWN")
    UNKNOWN,
}
