/*
 * Account data parsed from a JSON response. Gson sets the fields reflectively after the
 * no-argument constructor runs, so a key missing from the response leaves that field at its
 * initial null or UNKNOWN.
 */
package bond.usermgmt.model

import com.google.gson.annotations.SerializedName
import evdanix.awl.enums.EmailVerificationStatus

class UserMgmtGetAccountResponsePayload {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("email")
    val email: String? = null

    @SerializedName("bdu")
    val bdu: Boolean? = null

    /**
     * The JSON key phoneNumber is read into mobileNumber, and toString also prints it under the
     * name mobileNumber.
     */
    @SerializedName("phoneNumber")
    val mobileNumber: String? = null

    @SerializedName("phoneNumberVerified")
    val phoneNumberVerified: Boolean? = null

    @SerializedName("emailVerificationStatus")
    val emailVerificationStatus: EmailVerificationStatus = EmailVerificationStatus.UNKNOWN

    /**
     * Null values print as the text null; phoneNumberVerified is wrapped in quotes even though it
     * is a Boolean.
     */
    override fun toString() =
        "UserMgmtGetAccountResponsePayload{" +
                "id='" + id + '\'' +
                ", email='" + email +'\'' +
                ", bdu=" + bdu +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", phoneNumberVerified='" + phoneNumberVerified + '\'' +
                ", emailVerificationStatus='" + emailVerificationStatus + '\'' +
                '}'
}
