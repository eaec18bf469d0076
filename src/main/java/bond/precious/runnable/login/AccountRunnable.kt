/*
 * Fetches the account details through a user-management client created with no authorization and
 * passes the outcome to an AccountCallback. run() calls the base run() first, then starts
 * getAccountDetails with an anonymous listener. A successful response with a body goes to
 * onRequestSuccess. Every other outcome goes to onRequestError with code -1. Unlike the login
 * runnables, run() never calls doWait.
 */
package bond.precious.runnable.login

import android.os.Handler

import zenvazo.network.AbstractNetworkRequestListener

import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.callback.PreciousCallback
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.model.UserMgmtGetAccountResponsePayload

import evdanix.awl.extensions.orDef

import retrofit2.Call
import retrofit2.Response

class AccountRunnable : PreciousRunnable<AccountRunnable.AccountCallback> {

    /**
     * A listener for the account details request made by [AccountRunnable].
     */
    interface AccountCallback : PreciousCallback<UserMgmtGetAccountResponsePayload>

    /**
     * Constructor.
     * @param bondProvider [BondProvider]
     * @param bondApiClientProvider [BondApiClientProvider]
     * @param callback [AccountCallback]
     * @param handler [Handler]
     */
    constructor(bondProvider: BondProvider,
                bondApiClientProvider: BondApiClientProvider,
                callback: AccountCallback,
                handler: Handler)
    : super(bondProvider, bondApiClientProvider, callback, handler)

    override fun run() {
        super.run()
        /**
         * If newUserMgmtInstance returns null, the safe call skips the request, so the callback is
         * never invoked.
         */
        val client = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.NONE)
                client?.getAccountDetails(object
                    : AbstractNetworkRequestListener<UserMgmtGetAccountResponsePayload>() {

                override fun onSuccess(call: Call<UserMgmtGetAccountResponsePayload>?,
                                       response: Response<UserMgmtGetAccountResponsePayload>?) {
                    // The response must have a successful status and a non-null body. A successful
                    // status with an empty body, such as 204, is still reported as an error.
                    if (response?.isSuccessful.orDef() && response?.body() != null) {
                        callback.onRequestSuccess(response.body())
                    } else {
                        callback.onRequestError(-1, "ERROR: getAccountDetails failed.", null)
                    }
                }

                override fun onFailure(call: Call<UserMgmtGetAccountResponsePayload>?,
                                       response: Response<UserMgmtGetAccountResponsePayload>?,
                                       throwable: Throwable?) {
                    // The throwable's message is the error text, with the fixed failure string
                    // used when the message is absent. The throwable itself is passed along.
                    callback.onRequestError(-1, throwable?.message.orDef("ERROR: getAccountDetails failed."), throwable)
                }
            })

        }
}
