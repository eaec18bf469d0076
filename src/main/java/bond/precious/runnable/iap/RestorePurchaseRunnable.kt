/*
 * Restores a store subscription purchase through the user-management API and, when it succeeds,
 * signs the app in with the returned tokens and loads the account's profiles. At construction it
 * reads whether the auth manager is already authenticated, and that one value picks both the
 * client's authorization method and whether run calls retryPurchase or restorePurchase. A good
 * response is posted to the handler and passed to restorePurchaseSuccess. That method stores the
 * tokens, switches the client to bearer and requests the profiles, which reach the callback as
 * SimpleProfile objects. Every failure is reported through onRequestError.
 */
package bond.precious.runnable.iap

import android.os.Handler

import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.iap.RestorePurchaseCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import bond.usermgmt.model.UserMgmtProfile
import bond.usermgmt.model.UserMgmtRestorePurchasePayload
import bond.usermgmt.model.UserMgmtRestoreResponsePayload

import evdanix.awl.core.session.SimpleProfile

import retrofit2.Call
import retrofit2.Response

class RestorePurchaseRunnable(
    private val packageName: String,
    private val subscriptionId: String,
    private val purchaseToken: String,
    bondProvider: BondProvider,
    bondApiClientProvider: BondApiClientProvider,
    callback: RestorePurchaseCallback,
    handler: Handler
) : PreciousRunnable<RestorePurchaseCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    /**
     * Read once when the object is built, so a sign-in or sign-out between construction and run
     * does not change the authorization method or the endpoint chosen.
     */
    private val authenticated = bondProvider.apiAuthManager.isAuthenticated()
    private val apiClient: UserMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(
        if (authenticated) {
            SimpleBondApiClient.AuthorizationMethod.BEARER
        } else {
            SimpleBondApiClient.AuthorizationMethod.BASIC
        }
    )

    override fun run() {
        super.run()

        val restorePurchasePayload =
            UserMgmtRestorePurchasePayload(packageName, subscriptionId, purchaseToken)

        val restorePurchaseCall = object :
            PreciousNetworkRequestListener<UserMgmtRestoreResponsePayload>(
                handler,
                callback as RestorePurchaseCallback
            ) {
            override fun onSuccess(
                call: Call<UserMgmtRestoreResponsePayload>?,
                response: Response<UserMgmtRestoreResponsePayload>?
            ) {
                handler.post {
                    // A null response, a non-2xx status or a missing body all end as
                    // RESTORE_PURCHASE_FAIL; only a transport failure (onFailure) reports
                    // NETWORK_FAIL.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        response.body()?.let {
                            restorePurchaseSuccess(it)
                        }
                    } else {
                        callback.onRequestError(
                            ErrorCodes.RESTORE_PURCHASE_FAIL,
                            "Unable to restore purchase, response null",
                            null
                        )
                    }
                }
            }

            override fun onFailure(
                call: Call<UserMgmtRestoreResponsePayload>?,
                response: Response<UserMgmtRestoreResponsePayload>?,
                t: Throwable?
            ) {
                log.e("Failed restoring Purchase")
                handler.post {
                    callback.onRequestError(
                        ErrorCodes.NETWORK_FAIL,
                        "Error while restoring purchase",
                        t
                    )
                }
            }
        }

        // A signed-in user retries the purchase; otherwise it is restored with basic auth.
        if (authenticated) {
            apiClient.retryPurchase(restorePurchasePayload, restorePurchaseCall)
        } else {
            apiClient.restorePurchase(restorePurchasePayload, restorePurchaseCall)
        }
    }

    /**
     * Called on the handler thread from the restore listener; the tokens are saved before the
     * profile request so that the bearer header can carry them.
     */
    internal fun restorePurchaseSuccess(restoreResponsePayload: UserMgmtRestoreResponsePayload) {
        log.d("Updating tokens.")
        bondProvider.apiAuthManager.setAccessTokens(
            restoreResponsePayload.access_token,
            restoreResponsePayload.refresh_token
        )

        log.d("Retrieving profiles.")
        // An unauthenticated instance was created with BASIC, so without this switch the profile
        // request would not use the newly stored bearer tokens.
        apiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER)
        apiClient.getProfiles(object :
            PreciousNetworkRequestListener<List<UserMgmtProfile>>(handler, callback as RestorePurchaseCallback) {
            override fun onFailure(
                call: Call<List<UserMgmtProfile>>?,
                response: Response<List<UserMgmtProfile>>?,
                t: Throwable?
            ) {
                // Drops the tokens just saved from the restore, so a failed profile fetch does not
                // leave them stored; unlike the restore listener, this error is not posted through
                // the handler.
                clearAccessToken()
                callback.onRequestError(
                    ErrorCodes.RESTORE_PURCHASE_FAIL,
                    "Unable to restore purchase, profiles null",
                    null
                )
            }

            override fun onSuccess(
                call: Call<List<UserMgmtProfile>>?,
                profiles: Response<List<UserMgmtProfile>>?
            ) {
                val simpleProfiles = mutableListOf<SimpleProfile>()
                // A null response or null body becomes an empty list, so the caller gets
                // onRequestSuccess with no profiles rather than an error; for example, a 2xx with
                // no body yields [].
                val profilesInner = profiles?.body() ?: mutableListOf()
                for (profile in profilesInner) {
                    simpleProfiles.add(SimpleProfile(profile))
                }
                callback.onRequestSuccess(simpleProfiles)
            }
        })
    }

    /**
     * Nulls both the access and refresh token in the auth manager.
     */
    fun clearAccessToken() {
        bondProvider.apiAuthManager.setAccessTokens(null, null)
    }
}
