/*
 * Turns each authentication call on the migration bridge into an AuthRepositoryResponse, so
 * callers never handle HagridResponse directly. Every method awaits one suspend call on the bridge
 * and then matches Success or Error. Errors always pass on the bridge's code and message
 * unchanged, while each Success is reshaped into its own response type. The methods share no
 * mutable state and need no call order. The class and doDTCPrimaryLogin are open, so subclasses
 * can replace the login step.
 */
package evdanix.awl.auth.repository

import evdanix.hagrid.HagridMigrationBridge
import evdanix.hagrid.model.HagridResponse

/**
 * Repository for AWL authentication operations.
 * Wraps HagridMigrationBridge and maps its responses to AuthRepositoryResponse.
 */
open class AwlAuthRepository(
    private val hagridMigrationBridge: HagridMigrationBridge,
    private val iapModel: AwlAuthIapModel? = null
) {

    /**
     * Gets BDU provider info for the given brand name.
     */
    suspend fun getBduProviderInfo(brandName: String?): AuthRepositoryResponse {
        // brandName is passed to the bridge as given, null included.
        val result = hagridMigrationBridge.getBduProviderInfo(brandName)
        // The when has no else branch, so Success and Error must cover every HagridResponse; a new
        // subtype would stop these expressions from compiling.
        return when (result) {
            is HagridResponse.Success -> AuthRepositoryResponse.BduInfo(result.data)
            is HagridResponse.Error -> AuthRepositoryResponse.Error(result.code, result.message)
        }
    }

    /**
     * Checks if an email address exists.
     */
    suspend fun doEmailExistsCheck(emailAddress: String?): AuthRepositoryResponse {
        val result = hagridMigrationBridge.doEmailExistCheck(emailAddress)
        // Success returns the queried emailAddress next to the bridge data, so the caller can tell
        // which address the result is for.
        return when (result) {
            is HagridResponse.Success -> AuthRepositoryResponse.UserInfo(emailAddress, result.data)
            is HagridResponse.Error -> AuthRepositoryResponse.Error(result.code, result.message)
        }
    }

    /**
     * Performs DTC primary login with email and password.
     */
    open suspend fun doDTCPrimaryLogin(emailAddress: String?, password: String?): AuthRepositoryResponse {
        val result = hagridMigrationBridge.doDtcLogPrimaryLogIn(emailAddress, password)
        // Only profiles and changePasswordRequired are copied into the response, so callers can
        // check whether a password change must come next.
        return when (result) {
            is HagridResponse.Success -> AuthRepositoryResponse.UserLoginInfo(
                result.data.profiles,
                result.data.changePasswordRequired
            )
            is HagridResponse.Error -> AuthRepositoryResponse.Error(result.code, result.message)
        }
    }

    /**
     * Performs BDU login.
     */
    suspend fun doBduLogin(): AuthRepositoryResponse {
        val result = hagridMigrationBridge.doBduLogin()
        return when (result) {
            is HagridResponse.Success -> AuthRepositoryResponse.BduLoginResponse(result.data)
            is HagridResponse.Error -> AuthRepositoryResponse.Error(result.code, result.message)
        }
    }

    /**
     * Sends recovery email to the specified address.
     */
    suspend fun sendRecoveryEmail(emailAddress: String?): AuthRepositoryResponse {
        val result = hagridMigrationBridge.doSendRecoveryEmail(emailAddress)
        // The bridge's success payload is not used; callers always get the fixed text "success".
        return when (result) {
            is HagridResponse.Success -> AuthRepositoryResponse.RecoveryEmailInfo("success")
            is HagridResponse.Error -> AuthRepositoryResponse.Error(result.code, result.message)
        }
    }

    /**
     * Gets change password info.
     */
    suspend fun getChangePasswordInfo(newPassword: String?, oldPassword: String?): AuthRepositoryResponse {
        val result = hagridMigrationBridge.getChangePasswordInfo(newPassword, oldPassword)
        // Only responseString from the bridge data goes into the response.
        return when (result) {
            is HagridResponse.Success -> AuthRepositoryResponse.ChangePasswordInfo(result.data.responseString)
            is HagridResponse.Error -> AuthRepositoryResponse.Error(result.code, result.message)
        }
    }

    /**
     * Creates a DTC account.
     */
    suspend fun createDTCAccount(emailAddress: String?, password: String?): AuthRepositoryResponse {
        val result = hagridMigrationBridge.doCreateDTCAccount(emailAddress, password)
        // Success carries no data, so callers learn only that account creation did not fail.
        return when (result) {
            is HagridResponse.Success -> AuthRepositoryResponse.Success
            is HagridResponse.Error -> AuthRepositoryResponse.Error(result.code, result.message)
        }
    }
}
