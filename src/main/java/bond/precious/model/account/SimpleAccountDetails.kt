/*
 * Wraps an account response payload and reads its id, email, bdu flag and mobile number from it on
 * every access.
 */
package bond.precious.model.account

import bond.usermgmt.model.UserMgmtGetAccountResponsePayload

class SimpleAccountDetails(private val account: UserMgmtGetAccountResponsePayload) {
    val id: String?
        get() = account.id

    val email: String?
        get() = account.email

    val bdu: Boolean?
        get() = account.bdu

    val mobileNumber: String?
        get() = account.mobileNumber
}
