/*
 * Wraps callback-based user-management calls as suspend extension functions on Precious, each
 * suspending until its listener resumes the continuation once with an ApiResponse Success or
 * Error. The short-code fetch, short-code login and email login each build a fresh
 * UserMgmtApiClient with BASIC authorization, and the two logins switch that client to BEARER on
 * success. The email check goes through doEmailExistsCheck and wraps its boolean in a UserInfo.
 * Only getShortCode uses a cancellable suspension, so cancelling the caller ends its wait; the
 * rest stay suspended until a callback fires.
 */
package bond.precious.api

import zenvazo.network.AbstractNetworkRequestListener
import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.precious.Precious
import bond.precious.callback.account.EmailExistsCallback
import bond.usermgmt.UserMgmtApiClient
import bond.usermgmt.model.UserMgmtLogin
import bond.usermgmt.model.UserMgmtShortCode
import evdanix.awl.core.util.ApiResponse
import evdanix.hagrid.model.UserInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response

suspend fun Precious.getShortCode(): ApiResponse<out UserMgmtShortCode?> {
    val client: UserMgmtApiClient = BondApiClientProvider(bondProvider).newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC)
    return suspendCancellableCoroutine { cont ->
        client.getShortCode(object : AbstractNetworkRequestListener<UserMgmtShortCode>() {
            override fun onFailure(call: Call<UserMgmtShortCode>?, response: Response<UserMgmtShortCode>?, t: Throwable?) {
                // When no HTTP response is present, the code falls back to 0 and the message to
                // null; the throwable t is not passed on to the caller.
                cont.resume(ApiResponse.Error(response?.code() ?: 0, response?.message()))
            }

            override fun onSuccess(call: Call<UserMgmtShortCode>?, response: Response<UserMgmtShortCode>?) {
                // The body can be null even on success, which is why the result type is
                // ApiResponse<out UserMgmtShortCode?>.
                cont.resume(ApiResponse.Success(response?.body()))
            }
        })
    }
}

suspend fun Precious.checkEmailExists(emailAddress: String): ApiResponse<UserInfo> {
    // suspendCoroutine cannot be cancelled, and a second resume on the same continuation would
    // throw IllegalStateException, so the callback must call exactly one of its two methods once.
    return suspendCoroutine { cont ->
        doEmailExistsCheck(emailAddress, object : EmailExistsCallback {
            override fun onRequestError(code: Int, message: String?, e: Throwable?) {
                cont.resume(ApiResponse.Error(code, message))
            }

            override fun onRequestSuccess(response: Boolean) {
                // The callback gives only a boolean, so it is paired with the queried address to
                // build the UserInfo.
                cont.resume(ApiResponse.Success(UserInfo(emailExist = response, emailAddress = emailAddress)))
            }
        })
    }
}

suspend fun Precious.doShortCodeAuthentication(shortCodeId: String): ApiResponse<out UserMgmtLogin?> {
    val apiClient: UserMgmtApiClient = BondApiClientProvider(bondProvider).newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC)
    return suspendCoroutine { cont ->
        apiClient.doShortCodeAuthentication(shortCodeId, object : AbstractNetworkRequestListener<UserMgmtLogin>() {
            override fun onFailure(call: Call<UserMgmtLogin>?, response: Response<UserMgmtLogin>?, t: Throwable?) {
                cont.resume(ApiResponse.Error(response?.code() ?: 0, response?.message()))
            }

            override fun onSuccess(call: Call<UserMgmtLogin>?, response: Response<UserMgmtLogin>?) {
                // The switch to BEARER happens before resuming, so the client is already in bearer
                // mode by the time the caller continues.
                apiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER)
                cont.resume(ApiResponse.Success(response?.body()))
            }
        })
    }
}

suspend fun Precious.doDtcEmailLogIn(emailAddress: String, password: String): ApiResponse<out UserMgmtLogin?> {
    val apiClient: UserMgmtApiClient = BondApiClientProvider(bondProvider).newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC)
    return suspendCoroutine { cont ->
        apiClient.doEmailAuthentication(emailAddress, password, object : AbstractNetworkRequestListener<UserMgmtLogin>() {
            override fun onFailure(call: Call<UserMgmtLogin>?, response: Response<UserMgmtLogin>?, t: Throwable?) {
                cont.resume(ApiResponse.Error(response?.code() ?: 0, response?.message()))
            }

            override fun onSuccess(call: Call<UserMgmtLogin>?, response: Response<UserMgmtLogin>?) {
                // Same order as the short-code login: change the authorization method first, then
                // hand back the possibly null body.
                apiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER)
                cont.resume(ApiResponse.Success(response?.body()))
            }
        })
    }
}
