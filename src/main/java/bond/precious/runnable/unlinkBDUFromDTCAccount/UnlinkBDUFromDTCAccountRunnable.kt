/*
 * Asks the user-management API, with bearer authorization, to unlink a BDU from a DTC account. It
 * then reports either Unit or a NETWORK_FAIL error to the callback on the given Handler. run
 * issues the request and then calls doWait, and each listener branch finishes by calling
 * doNotifyAll in the same posted block as its callback.
 */
package bond.precious.runnable.unlinkBDUFromDTCAccount

import android.os.Handler
import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.unlinkBDUFromDTCAccount.UnlinkBDUFromDTCAccountCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import retrofit2.Call
import retrofit2.Response

class UnlinkBDUFromDTCAccountRunnable(bondProvider: BondProvider, bondApiClientProvider: BondApiClientProvider,
                                      callback: UnlinkBDUFromDTCAccountCallback, handler: Handler):
        PreciousRunnable<UnlinkBDUFromDTCAccountCallback>(bondProvider, bondApiClientProvider, callback, handler){
    private var apiClient: UserMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

    override fun run() {
        super.run()
        apiClient.doUnlinkBDUFromDTCAccount(object: PreciousNetworkRequestListener<Unit>(handler, callback){
            override fun onSuccess(call: Call<Unit>?, response: Response<Unit>?){
                handler.post {
                    // Only the status is checked, since the body is Unit. Any non-2xx response
                    // becomes an error with a null throwable.
                    if(response?.isSuccessful == true)
                        callback.onRequestSuccess(Unit)
                    else
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL, "ERROR: attempt to unlink BDU from DTC account", null)

                    // Runs for both outcomes, after the callback has been invoked on the handler
                    // thread.
                    doNotifyAll()
                }
            }
            override fun onFailure(call: Call<Unit>?, response: Response<Unit>?, throwable: Throwable?){
                handler.post {
                    // Uses the same message as the non-2xx case, so only the throwable
                    // distinguishes a transport failure from a rejected response.
                    callback.onRequestError(ErrorCodes.NETWORK_FAIL, "ERROR: attempt to unlink BDU from DTC account", throwable)
                    doNotifyAll()
                }
            }
        })
        // Paired with the doNotifyAll at the end of both listener branches.
        doWait()
    }
}
