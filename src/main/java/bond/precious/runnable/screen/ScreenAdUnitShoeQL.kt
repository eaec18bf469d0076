/*
 * Fetches a screen's ad unit by id through a GraphQL query run by ShoeQl. It converts the result
 * with ParsingHelper and reports to a ScreenAdUnitCallback.
 */
package bond.precious.runnable.screen

import bond.precious.ParsingHelper
import bond.raace.model.AdUnit
import bond.shoeql.ShoeQl
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import evdanix.cms.graphql.ScreenAdUnitQuery

class ScreenAdUnitShoeQL(private val shoeQl: ShoeQl){

    fun execute(id: String, callback: ScreenAdUnitCallback){
        shoeQl.getScreenAdUnit(id, object: ApolloCall.Callback<ScreenAdUnitQuery.Data>() {

            // The callback only accepts RuntimeException, so the ApolloException is wrapped as its
            // cause.
            override fun onFailure(e: ApolloException) {
                callback.onResponseFailure(RuntimeException(e))
            }

            override fun onResponse(response: Response<ScreenAdUnitQuery.Data>) {
                // run is called on a nullable receiver without a safe call, so a missing data,
                // screen or ad unit still reaches the parser, as null. Whenever the parser yields
                // null, the elvis branch reports "Result is null".
                response.data?.screen()?.adUnit().run {
                    ParsingHelper.getAdUnitFromScreenAdUnit(this)?.run(callback::onResponseSuccess)
                            ?: callback.onResponseFailure(RuntimeException("Result is null"))
                }
            }
        })
    }

    interface ScreenAdUnitCallback{
        fun onResponseSuccess(adUnit: AdUnit)
        fun onResponseFailure(e: RuntimeException)
    }
}
