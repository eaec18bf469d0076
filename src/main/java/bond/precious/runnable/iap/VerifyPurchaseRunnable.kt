/*
 * Sends a purchase's store data to the user-management API for verification, and run blocks its
 * thread until an outcome is posted. run wraps the five constructor strings in one payload, sends
 * it with a bearer-authorized client, then waits. The listener posts its result to the handler: a
 * 2xx response gives onRequestSuccess(true), and anything else gives a NETWORK_FAIL error. After
 * success or a transport failure, doNotifyAll releases the waiting run.
 */
package bond.precious.runnable.iap

import android.os.Handler

import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.iap.VerifyPurchaseCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.model.VerifyPurchasePayload

import retrofit2.Call
import retrofit2.Response

class VerifyPurchaseRunnable(
    private val apiVersion: String,
    private val subscriptionId: String,
    private val packageName: String,
    private val token: String,
    private val signature: String,
    bondProvider: BondProvider,
    bondApiClientProvider: BondApiClientProvider,
    callback: VerifyPurchaseCallback,
    handler: Handler
) : PreciousRunnable<VerifyPurchaseCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    /**
     * Always bearer, whatever the auth manager reports, so the request carries the stored access
     * token.
     */
    private val apiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

    override fun run() {
        super.run()
        val payload = VerifyPurchasePayload(
            apiVersion,
            subscriptionId,
            packageName,
            token,
            signature
        )
        apiClient.verifyPurchase(payload, object : PreciousNetworkRequestListener<Void>(handler, callback as VerifyPurchaseCallback) {
            override fun onSuccess(
                call: Call<Void>?,
                response: Response<Void>?
            ) {
                handler.post {
                    // The body is Void, so only the HTTP status decides the result; a non-2xx
                    // status and a null response are reported alike as NETWORK_FAIL.
                    if (response != null && response.isSuccessful) {
                        callback.onRequestSuccess(true)
                        doNotifyAll()
                    } else {
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Unable to verify purchase", null)
                    }
                }
            }

            override fun onFailure(
                call: Call<Void>?,
                response: Response<Void>?,
                t: Throwable?
            ) {
                handler.post {
                    callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Error while verifying purchase", t)
                    doNotifyAll()
                }
            }
        })
        // Block until the listener reports back.
        doWait()
    }
}
