/*
 * Fetches the user's active subscription from the user management API and hands the parsed
 * ActiveSubscription to a GetActiveSubscriptionCallback. run starts getActiveSubscriptionState and
 * then calls doWait. Every result path posts to handler, reports to the callback, and then calls
 * doNotifyAll, so callbacks run on the handler's thread.
 */
package bond.precious.runnable.iap

import android.os.Handler
import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.iap.GetActiveSubscriptionCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import bond.usermgmt.model.ActiveSubscription
import retrofit2.Call
import retrofit2.Response

class GetActiveSubscriptionRunnable(
    bondProvider : BondProvider,
    bondApiClientProvider: BondApiClientProvider,
    callback : GetActiveSubscriptionCallback,
    handler: Handler
) : PreciousRunnable<GetActiveSubscriptionCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    /**
     * Uses BEARER authorization, like the other user-state lookups that take no payload.
     */
    private var apiClient : UserMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

    override fun run() {
        super.run()
        apiClient.getActiveSubscriptionState(object : PreciousNetworkRequestListener<ActiveSubscription>(handler, callback){

            override fun onSuccess(
                call: Call<ActiveSubscription>?,
                response: Response<ActiveSubscription>?
            ) {
                handler.post {
                    if (response != null && response.isSuccessful) {
                        // A successful response with a null body reaches neither onRequestSuccess
                        // nor onRequestError; only doNotifyAll runs, so the callback hears
                        // nothing.
                        response.body()?.let {
                            callback.onRequestSuccess(it)
                        }
                        doNotifyAll()
                    } else {
                        // Non-2xx statuses end up here with a null throwable, so the caller sees
                        // NETWORK_FAIL without the HTTP code.
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                            "ERROR: attempt to get active user subscription.",
                            null
                        )
                        doNotifyAll()
                    }
                }
            }

            override fun onFailure(
                call: Call<ActiveSubscription>?,
                response: Response<ActiveSubscription>?,
                throwable: Throwable?
            ) {
                handler.post {
                    // Transport failures keep their throwable, unlike the HTTP-error branch above.
                    callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                        "ERROR: attempt to get active user subscription.",
                        throwable
                    )
                    doNotifyAll()
                }
            }

        })
        // Paired with the doNotifyAll calls in the posted success and failure blocks.
        doWait()
    }
}
