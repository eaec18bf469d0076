/*
 * Looks up one content item by its axis id through the ShoeQl GraphQL client and reports the
 * outcome to a VideoMetadataCallback. run turns the axis id into the SQL id the query expects. It
 * builds the client from the configured base URI and auth manager and issues the content-detail
 * query. The anonymous ShoeQlCallback then parses the returned fragment into axis content or
 * reports NETWORK_FAIL. Every callback invocation is posted to the handler, so the caller gets
 * results on that handler's thread.
 */
package bond.precious.runnable.video

import android.os.Handler

import bond.BondApiClientProvider
import bond.core.BondProvider
import bond.precious.ParsingHelper
import bond.precious.callback.video.VideoMetadataCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.raace.ShoehornUtil
import bond.shoeql.ShoeQl
import bond.shoeql.ShoeQlCallback

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import evdanix.cms.graphql.AxisContentQuery
import evdanix.cms.graphql.fragment.AxisContentFragment

class VideoMetadataRunnable(bondProvider: BondProvider,
                            bondApiClientProvider: BondApiClientProvider,
                            callback: VideoMetadataCallback,
                            handler: Handler,
                            private val axisId: Int):
    PreciousRunnable<VideoMetadataCallback>(bondProvider, bondApiClientProvider, callback, handler) {
    override fun run() {
        super.run()
        val baseUrl = bondProvider.networkConfigProvider.shoeqlNetworkConfig.baseUri.toString()
        val shoeql = ShoeQl(baseUrl, bondProvider.apiAuthManager)
        val nativeSqlId = ShoehornUtil.axisIdToSqlId(axisId)
        shoeql.getContentDetail(nativeSqlId, object : ShoeQlCallback<AxisContentQuery.Data>() {
            override fun onResponseSuccess(response: Response<AxisContentQuery.Data>) {
                // Each safe call turns a missing data, axisContent or fragment level into null, so
                // an empty response takes the error branch instead of throwing.
                val fragment: AxisContentFragment? = response.data?.axisContent()?.fragments()?.axisContentFragment()
                if (fragment != null) {
                    // Parse on the worker thread, deliver on the handler's thread
                    val axisContent = ParsingHelper.getAxisContent(fragment, null, -1)
                    handler.post {
                        callback.onRequestSuccess(axisContent)
                    }
                } else {
                    handler.post {
                        callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror: Null axisMedia", null)
                    }
                }
            }

            override fun onResponseFailure(e: ApolloException?, message: String?) {
                handler.post {
                    callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror: ${e?.localizedMessage}", e)
                }
            }
        })
    }
}
