/*
 * Fetches CMS screen data through the ShoeQl GraphQL client and turns it into plain models. Each
 * function builds a fresh ShoeQl on the shoeql base URI with the API auth manager, then suspends
 * cancellably until the callback resumes it. The promo lookup picks the first PROMO screen id and
 * the last Google IAP element id, while the front-door lookup leaves parsing to ParsingHelper and
 * copies four fields. Both map failures to NETWORK_FAIL with a message chosen as the exception's
 * stack trace, else the callback message, else fixed text.
 */
package bond.precious.api

import bond.precious.ParsingHelper
import bond.precious.Precious
import bond.precious.model.ErrorCodes
import bond.precious.model.FrontDoorMetadata
import bond.precious.model.PromoScreenCollectionTypeDetails
import bond.shoeql.ShoeQl
import bond.shoeql.ShoeQlCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import evdanix.awl.core.util.ApiResponse
import evdanix.cms.graphql.ApplicationScreensQuery
import evdanix.cms.graphql.ScreenQuery
import evdanix.cms.graphql.type.ScreenCollectionType
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Precious.getPromoScreenCollectionTypeDetails(cmsAppId: String): ApiResponse<PromoScreenCollectionTypeDetails> {
    val baseUri = bondProvider.networkConfigProvider.shoeqlNetworkConfig.baseUri.toString()
    val client = ShoeQl(baseUri, bondProvider.apiAuthManager)
    return suspendCancellableCoroutine { cont ->
        client.getApplicationLinks(cmsAppId, object : ShoeQlCallback<ApplicationScreensQuery.Data>() {
            override fun onResponseSuccess(response: Response<ApplicationScreensQuery.Data>) {
                // Missing data or app leaves this list empty, so both ids come out null instead of
                // the call failing.
                val screens = mutableListOf<ApplicationScreensQuery.Screen>()
                response.data?.app()?.let {
                    screens += it.screens().orEmpty()
                }

                val appScreens = screens.map {
                    it.fragments().appScreen()
                }

                // Example: screens [HOME, PROMO id "a", PROMO id "b"] give "a"; with no PROMO
                // screen the id is null.
                val promoScreenCollectionTypeId = appScreens.firstOrNull {
                    it.screenCollectionType() == ScreenCollectionType.PROMO
                }?.id()

                // The last matching Google element wins
                val iapElementId = response.data?.app()?.iapElements().orEmpty().filter {
                    // Kotlin's nullable String.equals returns false for a null raw value, so
                    // elements without a platform are dropped; matching ignores case, so "google"
                    // also counts.
                    it.platform()?.rawValue().equals("GOOGLE", ignoreCase = true)
                }.map {
                    // Example: elements [GOOGLE "x", APPLE "y", google "z"] give "z"; no match
                    // gives null.
                    it.id()
                }.lastOrNull()

                cont.resume(
                    ApiResponse.Success(
                        PromoScreenCollectionTypeDetails(
                            promoScreenCollectionTypeId,
                            iapElementId
                        )
                    )
                )
            }

            override fun onResponseFailure(e: ApolloException?, message: String?) {
                cont.resume(
                    ApiResponse.Error(
                        ErrorCodes.NETWORK_FAIL,
                        e?.stackTraceToString()?.let {
                            "Network Error:\n\n$it"
                        } ?: message ?: "Response Failure: null error message"
                    )
                )
            }
        })
    }
}

suspend fun Precious.getFrontDoorMetaData(promoId: String): ApiResponse<FrontDoorMetadata> {
    val screenMetaDataUrl = bondProvider.networkConfigProvider.shoeqlNetworkConfig.baseUri.toString()
    val screenQueryRequest = ShoeQl(screenMetaDataUrl, bondProvider.apiAuthManager)
    return suspendCancellableCoroutine { cont ->
        screenQueryRequest.getScreenInfo(promoId, object : ShoeQlCallback<ScreenQuery.Data>() {
            override fun onResponseFailure(e: ApolloException?, message: String?) {
                cont.resume(ApiResponse.Error(ErrorCodes.NETWORK_FAIL, e?.stackTraceToString()
                    ?.let {
                        "Network Error:\n\n$it"
                    } ?: message ?: "Response Failure: null error message"))
            }

            override fun onResponseSuccess(response: Response<ScreenQuery.Data>) {
                // Any rule about missing or malformed screen fields lives in ParsingHelper; only
                // four of its fields are copied into FrontDoorMetadata.
                val frontDoorData =  ParsingHelper.getFrontDoorScreenData(response)
                cont.resume(ApiResponse.Success(
                    FrontDoorMetadata(
                        frontDoorData.promotionalOneLiner,
                        frontDoorData.summary,
                        frontDoorData.mainImageUrl,
                        frontDoorData.mobileImageUrl
                    )
                ))
            }
        })
    }
}
