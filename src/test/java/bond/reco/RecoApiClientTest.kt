package bond.reco

import android.app.Application
import android.net.Uri
import backend.BackendStandIn
import backend.StandInClient
import bond.SimpleBondApiClient.AuthorizationMethod
import bond.await
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.reco.model.Bookmark
import bond.reco.model.Watchlist
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zenvazo.network.NetworkConfig

/** The watchlist and bookmarks of the signed-in profile, through the reco client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecoApiClientTest {

    private val backend = BackendStandIn.start()
    private lateinit var jwt: String
    private lateinit var client: RecoApiClient

    @Before
    fun setUp() {
        jwt = StandInClient(backend.baseUrl).signIn()["access_token"].asString
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/reco/")).build()
        val authManager = BondApiAuthManager()
        authManager.setAccessTokens(jwt, "r1")
        client = RecoApiClient(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), authManager))
        // Bearer is chosen explicitly so every call carries the JWT.
        client.setAuthorizationMethod(AuthorizationMethod.BEARER)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun watchlistKeepsWhatIsAddedUntilItIsRemoved() {
        await<String> { client.addToWatchlist(Watchlist(1100), it) }
        await<String> { client.addToWatchlist(Watchlist(2100), it) }
        // Deletion takes a list; removing 1100 leaves only 2100 of the two added.
        await<String> { client.deleteFromWatchlist(listOf(Watchlist(1100)), it) }

        // await blocks until the callback hands back the Retrofit response; body() is null on an
        // error, which !! turns into a failure.
        val watchlist = await<List<Watchlist>> { client.getProfileWatchlist(it) }.body()!!

        assertEquals(listOf(2100), watchlist.map { it.mediaId })
    }

    @Test
    fun bookmarksOfAMediaAreRead() {
        // The player writes the position; the stand-in works out the progression from the episode's length.
        StandInClient(backend.baseUrl).send("POST", "/reco/bookmark/v1", """{"contentId":1112,"offset":1305}""", jwt)

        val bookmarks = await<List<Bookmark>> { client.getMediaIdBookmarks("1100", it) }.body()!!

        assertEquals(1, bookmarks.size)
        assertEquals(1112, bookmarks[0].contentId)
        assertEquals(1305, bookmarks[0].offset)
        assertEquals(50, bookmarks[0].progression)
        assertEquals(2, bookmarks[0].episode)
    }

    @Test
    fun continueWatchingHoldsTheProfilesBookmarkFromTheStart() {
        val list = await<String> { client.getContinueWatchingList(it) }.body()!!

        assertEquals(listOf(1112), com.google.gson.JsonParser.parseString(list).asJsonArray.map { it.asJsonObject["contentId"].asInt })
    }
}
