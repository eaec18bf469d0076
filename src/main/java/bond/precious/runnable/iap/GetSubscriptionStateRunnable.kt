/*
 * Reads the user's IAP subscription state from the user management API as a plain string and
 * reports it to a GetSubscriptionStateCallback. run starts getSubscriptionState and then calls
 * doWait. The result handlers post to handler, call the callback, and call doNotifyAll. A
 * successful body is turned into an IAP_SUBSCRIPTION_STATE before it is delivered.
 */
package bond.precious.runnable.iap

import android.os.Handler
import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.iap.GetSubscriptionStateCallback
import bond.precious.callback.iap.IAP_SUBSCRIPTION_STATE
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import retrofit2.Call
import retrofit2.Response

class GetSubscriptionStateRunnable (
    bondProvider: BondProvider,
    bondApiClientProvider : BondApiClientProvider,
    callback : GetSubscriptionStateCallback,
    handler: Handler
) : PreciousRunnable<GetSubscriptionStateCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    /**
     * BEARER authorization, matching the other user-state lookups in this package.
     */
    private var apiClient : UserMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

    override fun run() {
        super.run()
        apiClient.getSubscriptionState(
            object : PreciousNetworkRequestListener<String>(handler, callback) {
                override fun onSuccess(call: Call<String>?, response: Response<String>?) {
                    handler.post {
                        if (null != response && response.isSuccessful) {
                            // IAP_SUBSCRIPTION_STATE.fromString maps the raw body text. A null
                            // body skips onRequestSuccess, but doNotifyAll still runs.
                            response.body()?.let { state ->
                                callback.onRequestSuccess(IAP_SUBSCRIPTION_STATE.fromString(state))
                            }
                            doNotifyAll()
                        } else {
                            // A null response or non-2xx status ends up here with a null
                            // throwable, so the HTTP status is not reported.
                            callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                                "Unable to get IAP subscription state",
                                null
                            )
                        }
                    }
                }

                override fun onFailure(
                    call: Call<String>?,
                    response: Response<String>?,
                    throwable: Throwable?
                ) {
                    handler.post {
                        // Failures use different message text than the unsuccessful-response
                        // branch, so callers can tell the two paths apart by message.
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                            "Error while getting IAP subscription state",
                            throwable
                        )
                        doNotifyAll()
                    }
                }
            }
        )
        // Paired with the doNotifyAll calls inside the posted handlers.
        doWait()
    }

}
