/*
 * Exercises Precious against a BackendStandIn server for its GraphQL, recommendation and user
 * requests, and, for the front door, against a MockWebServer that replays scripted answers. Every
 * call reports through a callback. The test copies what the callback receives into locals, idles
 * the main looper with bond.idleUntil until a result or an error is there, then asserts. ShoeQl's
 * Apollo client is reset before each Precious is built and again in tearDown, because the
 * front-door helper builds a second Precious on another base URL.
 */
package bond.precious

import android.app.Application
import android.net.Uri
import android.os.Looper
import backend.BackendStandIn
import backend.StandInClient
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.idleUntil
import bond.precious.callback.collections.CollectionsCallback
import bond.precious.callback.details.SeriesDetailsCallback
import bond.precious.callback.frontdoor.FrontDoorCallback
import bond.precious.callback.screen.ScreenContentCallback
import bond.precious.model.ErrorCodes
import bond.precious.model.content.CollectionContentRow
import bond.precious.model.details.SimpleMediaDetails
import bond.precious.model.details.SimplePromoContent
import bond.raace.model.MobileAceDynamicPaginatedObject
import bond.precious.model.SimpleScreenContentRow
import bond.precious.model.content.MobilePromotionalTeaserRowItem
import bond.precious.model.content.MobileSimpleAxisMediaRowItem
import bond.raace.model.MobileLink
import bond.raace.model.MobilePromoElement
import bond.raace.model.MobileScreen
import bond.raace.model.MobileSimpleAxisMedia
import bond.shoeql.ShoeQl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zenvazo.network.NetworkConfig

/** The rows of a screen and their contents, read through Precious from the GraphQL CMS of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenContentTest {

    /**
     * Started as the test instance is built, so each test has its own server, stopped last in
     * tearDown.
     */
    private val backend = BackendStandIn.start()
    private lateinit var precious: Precious

    @Before
    fun setUp() {
        ShoeQl.test_resetApolloClient()
        // The same /graphql config fills the last three slots of BondNetworkConfigProvider, after
        // the /api/ and /reco/ configs.
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/graphql")).build()
        val reco = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/reco/")).build()
        val users = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/api/")).build()
        val authManager = BondApiAuthManager()
        // French languages, so the row titles and media names asserted below come back in French;
        // the empty subscriptionMap means no subscriptions are held.
        authManager.setLanguages("fr", "fr")
        authManager.subscriptionMap = emptyMap()
        authManager.isAPQFeatureEnable = false
        precious = Precious(BondProvider(BondNetworkConfigProvider(users, reco, config, config, config), authManager))
    }

    @After
    fun tearDown() {
        // Order: Precious is shut down, the client reset, and only then the server stopped.
        precious.shutdown(true)
        ShoeQl.test_resetApolloClient()
        backend.stop()
    }

    @Test
    fun homeScreenRowsAreFilledFromTheirRotators() {
        var preloaded: List<SimpleScreenContentRow>? = null
        val loaded = mutableListOf<SimpleScreenContentRow>()
        var error: String? = null
        // Rows arrive in two steps: onScreenPreload gives every row at once, then
        // onScreenRowContentLoaded fires once per filled row. onRequestSuccess is left empty
        // because the assertions read only those two callbacks.
        precious.getAppScreenContents("contentid", "home", "awl", 0, false, null, null, object : ScreenContentCallback {
            override fun onRequestSuccess(data: List<SimpleScreenContentRow>?) {}
            override fun onRequestError(errorCode: Int, errorMessage: String?, throwable: Throwable?) { error = "$errorCode $errorMessage" }
            override fun onScreenPreload(rowsList: List<SimpleScreenContentRow>?, mobileScreen: MobileScreen<*>?) { preloaded = rowsList }
            override fun onScreenRowContentLoaded(row: SimpleScreenContentRow?) { row?.let { loaded += it } }
            override fun onSecondaryNavTitle(renderAs: ScreenContentCallback.RenderAs?, title: String?) {}
            override fun onSecondaryNavLinks(mobileLinkList: List<MobileLink>?) {}
        }, false, false)

        // Waits only for the three rows asserted below, or for an error; otherwise it gives up at
        // idleUntil's 10 s default.
        idleUntil { loaded.map { it.title }.containsAll(listOf("Films", "En vedette", "Seulement sur Canal Vie")) || error != null }

        assertEquals(null, error)
        // The preload gives the screen's rows at once, empty; each row's contents follow from its own rotator query.
        assertEquals(listOf("En vedette", "Seulement sur Canal Vie", "Reprendre l'écoute", "Séries", "Films", "Aurores boréales, maintenant en ligne", "Chaînes"),
            preloaded!!.map { it.title })
        // single fails if "Films" loaded zero times or more than once, and the cast fails if a row
        // holds another item type.
        val films = loaded.single { it.title == "Films" }.content.map { (it as MobileSimpleAxisMediaRowItem).primaryText }
        assertEquals(listOf("La longue route du nord", "Les noces de Québec", "Aurores boréales"), films)
        // The teaser row's rotator answers promotional teasers of its medias.
        val teasers = loaded.single { it.title == "En vedette" }.content.map { (it as MobilePromotionalTeaserRowItem).primaryText }
        assertEquals(listOf("Lumières du port", "La longue route du nord"), teasers)
        // The upsell row's rotator answers its upsell, signed out: the subscribe button's copy.
        assertEquals("S'abonner", loaded.single { it.title == "Seulement sur Canal Vie" }.upsellButtonCopy)
    }

    @Test
    fun aPosterKeepsTheIdItWasBuiltWith() {
        val media = MobileSimpleAxisMedia(2101, "contentid/axis-media-2101", "La longue route du nord", "MOVIE", null, null, null,
            null, null, null, "PG", null, null)
        // sqlId keeps the whole second constructor argument, "contentid/" prefix included.
        assertEquals("contentid/axis-media-2101", media.sqlId)
    }

    /**
     * Loads the movies-all grid with optional filters and returns its row; an error fails the
     * assertion, and a wait that ends with neither result fails on row!!.
     */
    private fun grid(filters: Array<String>?): CollectionContentRow {
        var row: CollectionContentRow? = null
        var error: String? = null
        precious.getAllMediaCollections("grid", "movies-all", false, 0, filters, object : CollectionsCallback {
            override fun onRequestSuccess(data: CollectionContentRow?) { row = data }
            override fun onRequestError(errorCode: Int, errorMessage: String?, throwable: Throwable?) { error = "$errorCode $errorMessage" }
        }, true)
        idleUntil { row != null || error != null }
        assertEquals(null, error)
        return row!!
    }

    @Test
    fun gridOffersItsLanguageFilterAndFilteringNarrowsIt() {
        val all = grid(null)
        assertTrue(all.isFilterable)
        // The unfiltered grid keeps the collection's order; the filtered call below reuses the
        // same helper with one language filter.
        assertEquals(listOf("La longue route du nord", "Les noces de Québec", "Aurores boréales"), all.content.map { it.primaryText })

        // The collection page's "English only" choice: the medias that play in English.
        assertEquals(listOf("Aurores boréales"), grid(arrayOf("axis-language-EN")).content.map { it.primaryText })
    }

    /** The series' details and its promos, as its page asks for them. */
    private fun seriesDetails(): Pair<SimpleMediaDetails, List<SimplePromoContent>> {
        var details: SimpleMediaDetails? = null
        var promo: List<SimplePromoContent>? = null
        var error: String? = null
        // The series' related content and the final success are ignored; only the details and the
        // promos are kept.
        precious.getSeriesDetails("contentid", "axis-media-1100", object : SeriesDetailsCallback {
            override fun onSeriesDetailsLoaded(seriesDetails: SimpleMediaDetails?) { details = seriesDetails }
            override fun onSeriesPromoLoaded(list: List<SimplePromoContent>?) { promo = list }
            override fun onSeriesRelatedContentLoaded(content: MobileAceDynamicPaginatedObject?) {}
            override fun onRequestSuccess(data: Void?) {}
            override fun onRequestError(errorCode: Int, errorMessage: String?, throwable: Throwable?) { error = "$errorCode $errorMessage" }
        })
        // The wait ends on the promos, not the details, so details!! below holds only if the
        // details callback came no later than the promos.
        idleUntil { promo != null || error != null }
        assertEquals(null, error)
        return details!! to promo!!
    }

    @Test
    fun seriesDetailsGiveItsLanguagesRatingsAndTrailer() {
        val (details, promo) = seriesDetails()
        assertEquals("FR", details.originalSpokenLanguage)
        assertEquals(listOf("FR", "EN"), details.languages)
        assertEquals("PG", details.agvot)
        assertEquals(listOf("V"), details.ratingCodes)
        assertEquals(listOf("Lumières du port : bande-annonce"), promo.map { it.title })
    }

    @Test
    fun aSignedInProfileSeesHowFarItWatchedTheSeriesTrailer() {
        // signIn returns the test account's tokens after its first profile's grant; the access
        // token goes on this Precious's own auth manager, so its requests carry it.
        val standIn = StandInClient(backend.baseUrl)
        val jwt = standIn.signIn()["access_token"].asString
        precious.bondProvider.apiAuthManager.setAccessTokens(jwt, "r1")
        // The player wrote 38 of the trailer's 95 seconds.
        standIn.send("POST", "/reco/bookmark/v1", """{"contentId":1101,"offset":38}""", jwt)
        // Worked number: 38 of 95 s is 38 / 95 = 0.4, so progression is 40 while offset stays the
        // raw 38 s.
        assertEquals(listOf(40 to 38), seriesDetails().second.map { it.progression to it.offset })
    }

    @Test
    fun aCollectionThatTheFilterEmptiesSaysSoAndFreesItsWorker() {
        var error: Int? = null
        // No movie plays in Spanish.
        val worker = precious.getContentCollections("grid", "movies-all", 0, arrayOf("axis-language-ES"), object : CollectionsCallback {
            override fun onRequestSuccess(data: CollectionContentRow?) {}
            override fun onRequestError(errorCode: Int, errorMessage: String?, throwable: Throwable?) { error = errorCode }
        })!!
        // Waits for both the error and worker.isDone, so the test also checks that the worker
        // finishes once it has reported.
        idleUntil { error != null && worker.isDone }

        // A filter that leaves no media is reported as ErrorCodes.EMPTY rather than as an empty
        // success.
        assertEquals(ErrorCodes.EMPTY, error)
        assertTrue(worker.isDone)
    }

    /** The front door's promo from a CMS that gives [answers] in turn: the error code its callback gets on the main thread, with its worker done. */
    private fun frontDoorError(vararg answers: String): Int? {
        val cms = MockWebServer()
        // One scripted body per request, served in enqueue order, so a second answer goes to the
        // second request.
        answers.forEach { cms.enqueue(MockResponse().setBody(it)) }
        // Reset again because this Precious talks to the MockWebServer instead of the setUp
        // server.
        ShoeQl.test_resetApolloClient()
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(cms.url("/graphql").toString())).build()
        // It shares the setUp Precious's auth manager, with every slot pointed at the
        // MockWebServer.
        val frontDoor = Precious(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), precious.bondProvider.apiAuthManager))
        var error: Int? = null
        val worker = frontDoor.getFrontDoorMetadata("awl", object : FrontDoorCallback {
            override fun onRequestSuccess(data: Void?) {}
            override fun onRequestError(errorCode: Int, errorMessage: String?, throwable: Throwable?) {
                // An error delivered off the main thread is recorded as -1, so the caller's
                // assertEquals also checks the thread.
                error = if (Looper.myLooper() == Looper.getMainLooper()) errorCode else -1
            }
            override fun onDataFetched(promoElement: MobilePromoElement) {}
            override fun onIAPElementIDFetched(id: String) {}
        })!!
        // As in the collection test, it waits for both the error and the worker's end.
        idleUntil { error != null && worker.isDone }
        assertTrue(worker.isDone)
        // This Precious and this server belong to the helper and are closed here; the setUp
        // Precious is shut down in tearDown.
        frontDoor.shutdown(true)
        cms.shutdown()
        return error
    }

    @Test
    fun aFrontDoorOfAnAppWithoutDataEndsWithAnError() {
        // A single answer whose app is null ends with ErrorCodes.GENERIC.
        assertEquals(ErrorCodes.GENERIC, frontDoorError("""{"data":{"app":null}}"""))
    }

    @Test
    fun aFrontDoorWhosePromoScreenHasNoCollectionsEndsWithAnError() {
        // First answer: the app with one PROMO screen; the second request, for that screen, gets
        // the body below.
        val app = """{"data":{"app":{"__typename":"App","id":"awl","screens":[{"__typename":"Screen","id":"screen/welcome","title":"Welcome",""" +
            """"screenCollectionType":"PROMO"}],"navigationLinks":null,"corporateLinks":null,"splashScreen":null,"iapElements":null,"productDetails":null}}}"""
        val screen = """{"data":{"screen":{"__typename":"Screen","id":"screen/welcome","title":"Welcome","screenCollectionType":"PROMO",""" +
            """"containerType":"HOME","adUnit":null,"collections":[],"secondaryNavigation":null}}}"""
        // The screen exists but lists no collections, which also ends with ErrorCodes.GENERIC.
        assertEquals(ErrorCodes.GENERIC, frontDoorError(app, screen))
    }
}
