/*
 * Asks the user management API to expire the BDU link for one provider id and reports the outcome
 * to an ExpireBDULinkFromAccountCallback. run calls doExpireBDULinkFromAccount and then doWait.
 * Each result path posts its work to handler, calls the callback, and then calls doNotifyAll. The
 * endpoint returns no body, so success is reported as Unit.
 */
package bond.precious.runnable.expireBDULinkFromAccount

import android.os.Handler
import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.expireBDULinkFromAccount.ExpireBDULinkFromAccountCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import retrofit2.Call
import retrofit2.Response

/**
 * Allows external access to expire link the BDU from a verified account
 * @param providerId Provider Id.
 * @param handler Executing handler required to sync notifications on the main thread
 * @param callback Callback returning the request results
 */
class ExpireBDULinkFromAccountRunnable(
    private val providerId: String,
    bondProvider: BondProvider,
    bondApiClientProvider : BondApiClientProvider,
    callback : ExpireBDULinkFromAccountCallback,
    handler: Handler
) : PreciousRunnable<ExpireBDULinkFromAccountCallback>(bondProvider, bondApiClientProvider,
    callback, handler) {

    /**
     * Created once per runnable with the BEARER authorization method, and used only by run.
     */
    private var apiClient : UserMgmtApiClient = bondApiClientProvider
        .newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

    override fun run() {
        super.run()
        apiClient.doExpireBDULinkFromAccount(providerId,
            object : PreciousNetworkRequestListener<Unit>(handler, callback) {
                override fun onSuccess(call: Call<Unit>?, response: Response<Unit>?) {
                    handler.post {
                        // A null response and a non-2xx status both go to the error branch. So an
                        // HTTP error is reported as NETWORK_FAIL with a null throwable, and the
                        // status code is not passed on.
                        if(null != response && response.isSuccessful) {
                            callback.onRequestSuccess(Unit)
                            doNotifyAll()
                        } else {
                            callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                                "ERROR: attempt to expire BDU link from account.",
                                null)
                            doNotifyAll()
                        }
                    }
                }

                // Transport-level failures also map to NETWORK_FAIL, but the throwable is passed
                // along, which lets the caller tell them apart from HTTP errors.
                override fun onFailure(
                    call: Call<Unit>?,
                    response: Response<Unit>?,
                    throwable: Throwable?
                ) {
                    handler.post {
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL,
                            "ERROR: attempt to expire BDU link from account.",
                            throwable)
                        doNotifyAll()
                    }
                }
            }
        )
        // Reached right after the request is handed to the client, and paired with the doNotifyAll
        // calls made inside the posted blocks above.
        doWait()
    }
}
