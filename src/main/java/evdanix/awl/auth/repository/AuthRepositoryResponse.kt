/*
 * Models every result a repository call can return as one closed sealed type, so callers can
 * branch over it with an exhaustive when: an Error with a code, the payload-free Success, or a
 * case carrying that call's data.
 */
package evdanix.awl.auth.repository

import evdanix.awl.core.session.SimpleProfile
import evdanix.hagrid.model.BDULoginResponse
import evdanix.hagrid.model.BduProviderInfo
import evdanix.hagrid.model.IAPInfoResponse

sealed class AuthRepositoryResponse {
    data class Error(val code: Int, val message: String?) : AuthRepositoryResponse()

    /**
     * A single shared instance, so callers can test it by identity.
     */
    object Success : AuthRepositoryResponse()

    data class BduInfo(
        val bduProviderInfo: BduProviderInfo,
    ) : AuthRepositoryResponse()

    data class BduLoginResponse(
        val response: evdanix.hagrid.model.BDULoginResponse,
    ) : AuthRepositoryResponse()

    data class UserInfo(
        val emailAddress: String?,
        val emailExist: Boolean,
    ) : AuthRepositoryResponse()

    data class UserLoginInfo(
        val profiles: List<SimpleProfile>?,
        val doChangePassword: Boolean,
    ) : AuthRepositoryResponse()

    data class ChangePasswordInfo(
        val changePasswordInfo: String?,
    ) : AuthRepositoryResponse()

    data class RecoveryEmailInfo(
        val recoveryEmailInfo: String?,
    ) : AuthRepositoryResponse()

    data class UserSubscription(
        val subscription: evdanix.hagrid.model.UserSubscription?,
    ) : AuthRepositoryResponse()

    /**
     * Every field defaults to null, so an instance can be built with no metadata.
     */
    data class FrontDoorMetadata(
        val promotionalOneLiner: String? = null,
        val summary: String? = null,
        val mainImageUrl: String? = null,
        val tabletImageUrl: String? = null,
    ) : AuthRepositoryResponse()

    data class IAPInfo(
        val iapElementInfo: IAPInfoResponse,
    ) : AuthRepositoryResponse()

    data class RestorePurchaseInfo(
        val profiles: List<SimpleProfile>,
        val restoredPurchase: Boolean,
    ) : AuthRepositoryResponse()
}
