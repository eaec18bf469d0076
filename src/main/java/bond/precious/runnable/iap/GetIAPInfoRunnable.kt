/*
 * Loads IAP details for one element id through the ShoeQl GraphQL client and delivers them to an
 * IAPInfoCallback. run builds a ShoeQl from the configured shoeql base URI and the provider's
 * apiAuthManager, then calls getIAPInfo and doWait. On success ParsingHelper turns the Apollo
 * response into the callback's data. Parse and network errors are both reported as NETWORK_FAIL.
 */
package bond.precious.runnable.iap

import android.os.Handler
import android.util.Log
import bond.BondApiClientProvider
import bond.core.BondProvider
import bond.precious.ParsingHelper
import bond.precious.callback.iap.IAPInfoCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.shoeql.ShoeQl
import bond.shoeql.ShoeQlCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import evdanix.cms.graphql.IapInfoQuery

class GetIAPInfoRunnable(
    private val iapElementID: String,
    bondProvider: BondProvider,
    bondApiClientProvider: BondApiClientProvider,
    callback: IAPInfoCallback,
    handler: Handler
) : PreciousRunnable<IAPInfoCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    companion object {
        /**
         * Used only as the log tag for parse errors.
         */
        val TAG: String? = GetIAPInfoRunnable::class.simpleName
    }

    override fun run() {
        super.run()
        // Created on each run, so changes to the network config or auth manager take effect on the
        // next run.
        val shoeQl =
            ShoeQl(
                bondProvider.networkConfigProvider.shoeqlNetworkConfig.baseUri.toString(),
                bondProvider.apiAuthManager
            )
        shoeQl.getIAPInfo(iapElementID, object: ShoeQlCallback<IapInfoQuery.Data>() {
            override fun onResponseSuccess(response: Response<IapInfoQuery.Data>) {
                try {
                    // Parsing runs on the thread that delivers the ShoeQl response, before
                    // anything is posted to handler.
                    val iapInfo = ParsingHelper.getIAPInfo(response)
                    handler.post {
                        callback?.onDataFetched(iapInfo)
                    }
                }
                catch (e: NullPointerException) {
                    // A NullPointerException while parsing is logged and reported to the callback
                    // as a request error.
                    Log.e(TAG, "Something went wrong: " + e)
                    handler.post {
                        callback?.onRequestError(ErrorCodes.NETWORK_FAIL, e.message, null)
                    }
                }
                finally {
                    // This is in finally, so it runs whether or not parsing threw. It runs on the
                    // response thread rather than inside a posted block, so it can come before the
                    // posted callback runs. Exceptions other than NullPointerException still pass
                    // through after this.
                    doNotifyAll()
                }
            }

            override fun onResponseFailure(e: ApolloException?, message: String?) {
                handler.post {
                    // With an ApolloException, the fixed text "NetworkError" is sent along with
                    // the exception. Without one, the ShoeQl message is sent with a null
                    // throwable.
                    e?.let { exception ->
                        callback?.onRequestError(
                            ErrorCodes.NETWORK_FAIL,
                            "NetworkError",
                            exception
                        )
                    } ?: kotlin.run {
                        callback?.onRequestError(ErrorCodes.NETWORK_FAIL, message, null)
                    }
                    doNotifyAll()
                }
            }
        })
        doWait()
    }
}
