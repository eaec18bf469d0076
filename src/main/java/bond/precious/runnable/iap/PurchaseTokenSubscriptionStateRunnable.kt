/*
 * Sends a purchase-token payload to the user management API and reports the subscription state it
 * returns to a PurchaseTokenSubscriptionStateCallback. Unlike the other lookups here, the client
 * is built with BASIC authorization. run starts getPurchaseTokenSubscriptionState with the payload
 * and then calls doWait. Each handler posts to handler, reports to the callback, and calls
 * doNotifyAll. Failures with HTTP 404 get their own error code.
 */
package bond.precious.runnable.iap

import android.os.Handler
import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.iap.PurchaseTokenSubscriptionStateCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import bond.usermgmt.model.UserMgmtSubscriptionStatePayload
import bond.usermgmt.model.UserMgmtSubscriptionStateResponsePayload
import retrofit2.Call
import retrofit2.Response

class PurchaseTokenSubscriptionStateRunnable (
    private val payload: UserMgmtSubscriptionStatePayload,
    bondProvider: BondProvider,
    bondApiClientProvider : BondApiClientProvider,
    callback : PurchaseTokenSubscriptionStateCallback,
    handler: Handler
) : PreciousRunnable<PurchaseTokenSubscriptionStateCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    /**
     * BASIC rather than BEARER authorization is chosen for this request's client.
     */
    private var apiClient : UserMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC)

    override fun run() {
        super.run()
        apiClient.getPurchaseTokenSubscriptionState(
            payload,
            object : PreciousNetworkRequestListener<UserMgmtSubscriptionStateResponsePayload>(handler, callback) {
                // The parameters here are non-null types, unlike those of onFailure, so response
                // is used without a null check.
                override fun onSuccess(
                    call: Call<UserMgmtSubscriptionStateResponsePayload>,
                    response: Response<UserMgmtSubscriptionStateResponsePayload>
                ) {
                    handler.post {
                        // Success needs both a 2xx status and a non-null body. For example, a 200
                        // with an empty body goes to the NETWORK_FAIL branch instead of sending
                        // null to onRequestSuccess.
                        if (response.isSuccessful && response.body() != null) {
                            callback.onRequestSuccess(response.body())
                            doNotifyAll()
                        } else {
                            callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                                "Unable to get IAP subscription state",
                                null
                            )
                            doNotifyAll()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<UserMgmtSubscriptionStateResponsePayload>?,
                    response: Response<UserMgmtSubscriptionStateResponsePayload>?,
                    throwable: Throwable?
                ) {
                    handler.post {
                        // A failure carrying a response with code 404 becomes
                        // SUBSCRIPTION_STATE_NOT_FOUND. For example, a 404 gives that code, while
                        // a 500 or a null response gives NETWORK_FAIL. In both cases the throwable
                        // is passed through.
                        if (response != null && response.code() == 404) {
                            callback.onRequestError(
                                ErrorCodes.SUBSCRIPTION_STATE_NOT_FOUND,
                                "Not able to find the subscription state for passed token",
                                throwable)
                        } else {
                            callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                                "Error while getting IAP subscription state",
                                throwable
                            )
                        }
                        // Runs after either error branch, so doWait is released whichever code was
                        // reported.
                        doNotifyAll()
                    }
                }
            }
        )
        doWait()
    }

}
