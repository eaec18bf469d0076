/*
 * Fetches a personalized recommendation collection and forwards the results to a
 * ScreenContentRunnable.RecommendedContentRequestListener. getRecommendedCollection returns
 * without calling the listener if the user isn't authorized or collectionId is null. Otherwise it
 * asks a papi client with bearer authorization for the collection. It passes the collection id and
 * the localized title to the listener. It then gives the numeric media ids to
 * ShoeQl.getAxisMedias, with the same listener as its callback, to load the media.
 */
package bond.precious.runnable.screen

import zenvazo.log.Log
import zenvazo.network.AbstractNetworkRequestListener

import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondApiAuthManager
import bond.core.BondProvider
import bond.papi.model.PapiCollectionItem
import bond.raace.model.Language
import bond.shoeql.ShoeQl

import retrofit2.Call
import retrofit2.Response

class PersonalizationContentHelper(private val bondProvider: BondProvider, private val bondApiClientProvider: BondApiClientProvider) {

    private var recommendedContentRequestListener: ScreenContentRunnable.RecommendedContentRequestListener? = null
    internal val bondApiAuthManager: BondApiAuthManager = bondProvider.apiAuthManager
    /**
     * Created once per helper and reused by every call to getRecommendedCollection.
     */
    internal val shoeQl: ShoeQl = ShoeQl(bondProvider.networkConfigProvider.shoeqlNetworkConfig.baseUri.toString(), bondProvider.apiAuthManager)
    internal val log = Log.getInstance("Bond")

    fun getRecommendedCollection(recommendedContentRequestListener: ScreenContentRunnable.RecommendedContentRequestListener, collectionId: String?) {
        // When the user is unauthorized, the method returns silently: the listener is neither
        // stored nor notified.
        if (!bondProvider.apiAuthManager.isAuthorized()) {
            log.d("User is not authorized, aborting personalization rotator.")
            return
        }

        this.recommendedContentRequestListener = recommendedContentRequestListener

        log.d("Loading personalization rotator.")

        val client = bondApiClientProvider.newPapiInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)

        // A null collectionId sends no request and makes no listener call.
        if (collectionId != null) {
                client.getCollectionData(object : AbstractNetworkRequestListener<PapiCollectionItem>() {
                    override fun onSuccess(call: Call<PapiCollectionItem>, response: Response<PapiCollectionItem>?) {
                        // Any exception here is printed and reported to the listener as a
                        // failure.
                        try {
                            // A non-successful response, or one with a null body, makes no
                            // listener call at all.
                            if (response != null && response.isSuccessful && response.body() != null) {
                                val body = response.body()
                                recommendedContentRequestListener.updatePapiCollectionId(body?.collection?.id)
                                // English is chosen only when uiLanguage matches Language.EN's
                                // string form, ignoring case. Any other value, including null,
                                // selects the French name.
                                if (Language.EN.toString().equals(bondApiAuthManager.uiLanguage, true)) {
                                    recommendedContentRequestListener.updateTitle(body?.collection?.displayNames?.en)
                                } else {
                                    recommendedContentRequestListener.updateTitle(body?.collection?.displayNames?.fr)
                                }
                                val list = body?.recommendations
                                // For null or empty recommendations, the id and title have already
                                // been sent, but no media request follows.
                                if ( list!= null && !list.isEmpty()) {
                                    // Only entries with a media id are kept. For recommendations
                                    // [a with mediaId, null, b without mediaId], only a's id
                                    // remains.
                                    val mediaIds = list.filter { it?.mediaId != null }.mapNotNull { it?.mediaId?.toInt() }
                                    // If no entry had a media id, the method returns without any
                                    // further listener call.
                                    if (mediaIds.isEmpty()) {
                                        return
                                    }

                                    // The listener is passed as the ShoeQl callback, so the media
                                    // results and failures go straight to it.
                                    shoeQl.getAxisMedias(mediaIds, recommendedContentRequestListener)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            recommendedContentRequestListener.onResponseFailure(null, "Failed loading personalization collection")
                        }
                    }

                    // The failure is logged and reported with a fixed message and a null
                    // exception, so the throwable is not passed on.
                    override fun onFailure(call: Call<PapiCollectionItem>?, response: Response<PapiCollectionItem>?, throwable: Throwable?) {
                        log.e("Failed loading personalization items.")
                        recommendedContentRequestListener.onResponseFailure(null, "Failed loading personalization collection")
                    }
                }, collectionId)
            }
    }
}
