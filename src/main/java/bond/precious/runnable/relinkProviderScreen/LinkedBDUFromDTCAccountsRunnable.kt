/*
 * Fetches the linked BDU-from-DTC accounts through a user management client that uses bearer
 * authorization, and reports the result to the callback on the handler's thread. run starts the
 * request and then calls doWait. The success and failure paths of the listener each post one block
 * to the handler. That block reports either the list or NETWORK_FAIL, then calls doNotifyAll.
 */
package bond.precious.runnable.relinkProviderScreen

import android.os.Handler

import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.relinkProvider.LinkedBDUFromDTCAccountsCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import bond.usermgmt.model.LinkedBDUFromDTCAccounts

import retrofit2.Call
import retrofit2.Response

class LinkedBDUFromDTCAccountsRunnable(bondProvider: BondProvider, bondApiClientProvider: BondApiClientProvider, callback: LinkedBDUFromDTCAccountsCallback, handler: Handler) : PreciousRunnable<LinkedBDUFromDTCAccountsCallback>(bondProvider, bondApiClientProvider, callback, handler) {
    /**
     * The client is created when the runnable is constructed, so each runnable uses its own
     * instance.
     */
    private var apiClient: UserMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

    override fun run() {
        super.run()
        apiClient.getLinkedBDUFromDTCAccounts(object : PreciousNetworkRequestListener<List<LinkedBDUFromDTCAccounts>>(handler, callback) {

            override fun onSuccess(call: Call<List<LinkedBDUFromDTCAccounts>>?, response: Response<List<LinkedBDUFromDTCAccounts>>?) {
                handler.post {
                    // A non-2xx response or a null body is reported as NETWORK_FAIL with no
                    // throwable, even though onSuccess was reached.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        callback.onRequestSuccess(response.body())
                    } else {
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL, "ERROR: attempt to get linked BDU from DTC accounts.", null)
                    }
                    // doNotifyAll is called inside the posted block, so it runs on the handler's
                    // thread after the callback has been invoked.
                    this@LinkedBDUFromDTCAccountsRunnable.doNotifyAll()

                }
            }

            override fun onFailure(call: Call<List<LinkedBDUFromDTCAccounts>>?, response: Response<List<LinkedBDUFromDTCAccounts>>?, throwable: Throwable?) {
                handler.post {
                    callback.onRequestError(ErrorCodes.NETWORK_FAIL, "ERROR: attempt to get linked BDU from DTC accounts.", throwable)
                    this@LinkedBDUFromDTCAccountsRunnable.doNotifyAll()

                }
            }
        })

        // Each listener path ends with doNotifyAll, which pairs with this call.
        doWait()
    }
}
