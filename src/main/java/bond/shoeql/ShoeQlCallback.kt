/*
 * Turns Apollo's callback into two outcomes, success or failure. A response is a failure only when
 * it reports errors and also lacks the data its query needs. isMissingData decides that by
 * checking each supported query type for its root field or its nested item list. Transport
 * failures reach onResponseFailure with the exception and no message, and GraphQL errors reach it
 * with a joined message and no exception.
 */
package bond.shoeql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import evdanix.cms.graphql.ApplicationScreensQuery
import evdanix.cms.graphql.AxisCollectionQuery
import evdanix.cms.graphql.AxisCollectionTypeQuery
import evdanix.cms.graphql.AxisContentQuery
import evdanix.cms.graphql.AxisContentsQuery
import evdanix.cms.graphql.AxisMediaQuery
import evdanix.cms.graphql.AxisMediasQuery
import evdanix.cms.graphql.AxisSeasonQuery
import evdanix.cms.graphql.BrandRotatorQuery
import evdanix.cms.graphql.CollectionRotatorQuery
import evdanix.cms.graphql.EpisodicRotatorQuery
import evdanix.cms.graphql.GridQuery
import evdanix.cms.graphql.IapInfoQuery
import evdanix.cms.graphql.PosterRotatorQuery
import evdanix.cms.graphql.PromoTeaserRotatorQuery
import evdanix.cms.graphql.RotatorQuery
import evdanix.cms.graphql.ScreenQuery
import evdanix.cms.graphql.SearchMediaQuery
import evdanix.cms.graphql.UpsellRotatorQuery

abstract class ShoeQlCallback<T> : ApolloCall.Callback<T>() {
    override fun onResponse(response: Response<T>) {
        val hasMissingData = isMissingData(response.data)

        // Errors alone do not fail the call, so a response with errors but usable data goes to
        // onResponseSuccess. A response with no errors also goes there, even if its data is
        // missing.
        if (response.hasErrors() && hasMissingData) {
            val errorMsg = StringBuilder()
            for (error in checkNotNull(response.errors)) {
                errorMsg.append(error.message).append("\n")
            }
            // Messages are joined with newlines and the trailing newline is cut off, so errors "a"
            // and "b" give "a\nb".
            onResponseFailure(null, errorMsg.substring(0, errorMsg.length - 1))
        } else {
            onResponseSuccess(response)
        }
    }

    override fun onFailure(e: ApolloException) {
        onResponseFailure(e, null)
    }


    /**
     * Receives the whole response, which may still carry errors when the needed data is present.
     */
    abstract fun onResponseSuccess(response: Response<T>);

    /**
     * In the calls made here, exactly one of e and message is non-null.
     */
    abstract fun onResponseFailure(e: ApolloException?, message: String?);

    private fun isMissingData(data: Any?): Boolean {
        when {
            data is ApplicationScreensQuery.Data -> {
                return data.app() == null;
            }

            data is IapInfoQuery.Data -> {
                return data.IAPElement() == null
            }

            data is AxisMediaQuery.Data -> {
                return data.axisMedia() == null;
            }

            data is AxisSeasonQuery.Data -> {
                return data.axisSeason() == null;
            }

            data is AxisContentQuery.Data -> {
                return data.axisContent() == null;
            }

            data is AxisContentsQuery.Data -> {
                return data.axisContents() == null;

            }

            data is AxisMediasQuery.Data -> {
                return data.axisMedias() == null;

            }

            data is SearchMediaQuery.Data -> {
                return data.searchMedia() == null;
            }

            data is ScreenQuery.Data -> {
                return data.screen() == null;
            }

            // For the rotator queries, a null at any level from rotator through collection and
            // page to items counts as missing data.
            data is PromoTeaserRotatorQuery.Data -> {
                return data.rotator()?.collection()?.page()?.items() == null;
            }

            data is BrandRotatorQuery.Data -> {
                return data.rotator()?.collection()?.page()?.items() == null;
            }

            data is EpisodicRotatorQuery.Data -> {
                return data.rotator()?.collection()?.page()?.items() == null;
            }

            data is PosterRotatorQuery.Data -> {
                return data.rotator()?.collection()?.page()?.items() == null;
            }

            data is CollectionRotatorQuery.Data -> {
                return data.rotator()?.collection()?.page()?.items() == null;
            }

            // RotatorQuery and GridQuery reach items through collectionPageFragment, while
            // UpsellRotatorQuery goes through the collectionPage fragment on the collection.
            data is RotatorQuery.Data -> {
                return data.rotator()?.collection()?.page()?.fragments()?.collectionPageFragment()
                    ?.items() == null;
            }

            data is UpsellRotatorQuery.Data -> {
                return data.rotator()?.collection()?.fragments()?.collectionPage()?.page()
                    ?.items() == null;
            }

            data is GridQuery.Data -> {
                return data.grid()?.collection()?.page()?.fragments()?.collectionPageFragment()
                    ?.items() == null;
            }

            data is AxisCollectionQuery.Data -> {
                return data.axisCollection() == null;
            }

            // The collection being present is not enough here, because its gridConfig must also be
            // present.
            data is AxisCollectionTypeQuery.Data -> {
                return data.axisCollection()?.gridConfig() == null;
            }

            data == null -> {
                return true;
            }

            else -> {
                // isMissingData runs before the error check, so non-null data of an unlisted type
                // throws here even when the response has no errors. Each new query type therefore
                // needs its own branch.
                throw RuntimeException("Missing error handler.");
            }
        }
    }

}
