/*
 * Fetches the user's subscription list through the user-management API with bearer authorization
 * and reports the outcome to a GetSubscriptionCallback on the given Handler. run starts the
 * request and then calls doWait. Each listener branch posts its callback to the handler and calls
 * doNotifyAll inside that same posted block.
 */
package bond.precious.runnable.subscriptiion

import android.os.Handler
import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.subscription.GetSubscriptionCallback
import bond.precious.model.ErrorCodes
import bond.precious.model.subscription.SimpleSubscription
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import bond.usermgmt.model.UserMgmtSubscription
import retrofit2.Call
import retrofit2.Response

class GetSubscriptionRunnable(bondProvider: BondProvider, bondApiClientProvider: BondApiClientProvider,
                              callback: GetSubscriptionCallback, handler: Handler):
PreciousRunnable<GetSubscriptionCallback>(bondProvider, bondApiClientProvider, callback, handler) {
    /**
     * The client is nullable; when it is null, run sends no request.
     */
    private val apiClient:UserMgmtApiClient? = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

    override fun run() {
        super.run()
        apiClient?.getSubscriptionList(object: PreciousNetworkRequestListener<List<UserMgmtSubscription>>(handler, callback){
            // The field holds the last accepted body and is only read within the same posted
            // block.
            var subscription: List<UserMgmtSubscription>? = null

            override fun onSuccess(call: Call<List<UserMgmtSubscription>>?, response: Response<List<UserMgmtSubscription>>?){
                handler.post{
                    // A success needs a 2xx status and a non-null body. An empty list still counts
                    // as success and is reported as onRequestSuccess(null), while a non-2xx status
                    // or null body gives NETWORK_FAIL with no throwable.
                    if(response?.isSuccessful == true && response.body() != null) {
                        subscription = response.body()
                        // Only the first subscription of the list is reported
                        callback.onRequestSuccess(subscription?.takeIf { it.isNotEmpty() }?.let { SimpleSubscription(it[0]) })
                    } else {
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Unable to get subscription", null)
                    }
                    // Called after the callback and on the handler thread, so whatever is paired
                    // with doWait sees the callback already delivered.
                    doNotifyAll()
                }
            }

            // This is a transport-level failure; the throwable is forwarded so callers can tell it
            // apart from the null-throwable error in onSuccess.
            override fun onFailure(call: Call<List<UserMgmtSubscription>>?, response: Response<List<UserMgmtSubscription>>?, throwable: Throwable?){
                log.e("Failed getting subscription")
                handler.post{
                    callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Error while fetching subscriiption", throwable)
                    doNotifyAll()
                }
            }
        })
        // Paired with the doNotifyAll that ends every listener branch.
        doWait()
    }
}
