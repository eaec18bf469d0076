/*
 * Loads the front door screen through two ShoeQl GraphQL queries. The first query gets the
 * application's screens for appId and picks the id of a PROMO screen. The second query fetches
 * that screen, and ParsingHelper turns the result into the object given to onDataFetched. Between
 * the two queries, every IAP element whose platform is GOOGLE is reported through
 * onIAPElementIDFetched. run issues the first query and calls doWait. Each ending path calls
 * doNotifyAll: a failure of either query, a missing id, or the parse result. Callbacks reach the
 * caller through handler posts.
 */
package bond.precious.runnable.screen

import android.os.Handler

import bond.BondApiClientProvider
import bond.core.BondProvider
import bond.precious.ParsingHelper
import bond.precious.callback.frontdoor.FrontDoorCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.shoeql.ShoeQl
import bond.shoeql.ShoeQlCallback

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import evdanix.cms.graphql.ApplicationScreensQuery
import evdanix.cms.graphql.ScreenQuery
import evdanix.cms.graphql.type.ScreenCollectionType

class FrontDoorScreenRunnable(private val appId: String,
                              bondProvider: BondProvider,
                              bondApiClientProvider: BondApiClientProvider,
                              callback: FrontDoorCallback,
                              handler: Handler) :
        PreciousRunnable<FrontDoorCallback>(bondProvider, bondApiClientProvider, callback, handler) {

    override fun run() {
        super.run()
        // The ShoeQl instance is built on each run from the configured base URI and auth manager.
        // The same instance is passed to doGetScreenID for the second query.
        val shoeQl = ShoeQl(bondProvider.networkConfigProvider.shoeqlNetworkConfig.baseUri.toString(), bondProvider.apiAuthManager)
        shoeQl.getApplicationLinks(appId, object : ShoeQlCallback<ApplicationScreensQuery.Data>() {

            override fun onResponseFailure(e: ApolloException?, message: String?) {
                handler.post {
                    // An exception is reported with the fixed message "NetworkError". Otherwise
                    // the message from ShoeQl is passed on as it is, and it may be null.
                    if (e != null) {
                        callback?.onRequestError(ErrorCodes.NETWORK_FAIL, "NetworkError", e)
                    } else {
                        callback?.onRequestError(ErrorCodes.NETWORK_FAIL, message, null)
                    }
                }
                doNotifyAll()
            }

            override fun onResponseSuccess(response: Response<ApplicationScreensQuery.Data>) {

                // Nothing is posted or notified here, because doGetScreenID is responsible for
                // ending the request.
                doGetScreenID(response, shoeQl)

            }
        })

        doWait()
    }

    private fun doGetScreenID(response: Response<ApplicationScreensQuery.Data>, shoeQl: ShoeQl) {
        // IAP ids are posted before the screen search, so the callback receives them before the
        // screen data or the error.
        getIAPElementId(response)
        val screenLinksList = ArrayList<ApplicationScreensQuery.Screen>()

        // Without app data the list stays empty, so the request ends with GENERIC below
        val app = response.data?.app()
        screenLinksList.addAll(app?.screens().orEmpty())

        var screenID: String? = null

        // The loop never breaks, so the last PROMO screen wins. For screens [PROMO "a", HOME,
        // PROMO "b"], screenID ends as "b". A later PROMO screen whose id is null resets screenID
        // to null.
        for (item in screenLinksList) {
            try {
                // A null collection type throws. The catch below logs the throw and skips the
                // item, and the scan goes on.
                val screenCollectionType = item.fragments()?.appScreen()?.screenCollectionType()
                        ?: throw java.lang.NullPointerException("screenCollectionType is null")

                if (screenCollectionType == ScreenCollectionType.PROMO) {
                    screenID = item.fragments()?.appScreen()?.id()
                }
            } catch (e: Exception) {
                log.w("Ignoring item $item", e)
            }
        }

        // A null or empty id ends the request with GENERIC, posted through the handler like every
        // other callback.
        if (screenID.isNullOrEmpty()) {
            log.d("no id available")
            handler.post { callback?.onRequestError(ErrorCodes.GENERIC, "Error", null) }
            doNotifyAll()
            return
        }

        // After the isNullOrEmpty check, screenID is known to be non-null here.
        shoeQl.getScreenInfo(screenID, object : ShoeQlCallback<ScreenQuery.Data>() {
            override fun onResponseFailure(e: ApolloException?, message: String?) {
                handler.post {
                    if (e != null) {
                        callback?.onRequestError(ErrorCodes.NETWORK_FAIL, "NetworkError", e)
                    } else {
                        callback?.onRequestError(ErrorCodes.NETWORK_FAIL, message, null)
                    }
                    doNotifyAll()
                }
            }

            override fun onResponseSuccess(response: com.apollographql.apollo.api.Response<ScreenQuery.Data>) {
                // Parsing runs on the ShoeQl callback's thread, before anything is posted to the
                // handler.
                val frontDoorScreenObj = ParsingHelper.getFrontDoorScreenData(response)

                // A missing screen, or one without element collections, parses to null and ends the
                // request with GENERIC.
                handler.post {
                    if (frontDoorScreenObj != null) {
                        callback?.onDataFetched(frontDoorScreenObj)
                    } else {
                        callback?.onRequestError(ErrorCodes.GENERIC, "Error", null)
                    }
                    doNotifyAll()
                }
            }
        })
    }

/**
 * Compares the platform's raw value with "GOOGLE", ignoring case, so a null platform never
 * matches. Each matching element posts its own callback, and its id is not checked for null.
 */
private fun getIAPElementId(response: Response<ApplicationScreensQuery.Data>) {

    val iapElementsList = response.data?.app()?.iapElements().orEmpty()
    iapElementsList.forEach {
        if ("GOOGLE".equals(it.platform()?.rawValue(), ignoreCase = true)) {
            handler.post {
                callback?.onIAPElementIDFetched(it.id())
            }
        }
    }
}
}
