package bond.reco

import android.app.Application
import android.net.Uri
import bond.SimpleBondApiClient.AuthorizationMethod
import bond.await
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.reco.model.Bookmark
import bond.reco.model.Watchlist
import java.util.Base64
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zenvazo.network.NetworkConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecoApiClientTest {

    private val server = MockWebServer()
    private val jwt = "e30." + Base64.getEncoder().encodeToString("""{"profile_id":"p1"}""".toByteArray()) + ".sig"
    private lateinit var client: RecoApiClient

    @Before
    fun setUp() {
        server.start()
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(server.url("/").toString())).build()
        val authManager = BondApiAuthManager()
        authManager.setAccessTokens(jwt, "r1")
        client = RecoApiClient(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), authManager))
        client.setAuthorizationMethod(AuthorizationMethod.BEARER)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun watchlistAddAndRemoveSendTheMediaIdsOfTheProfile() {
        server.enqueue(MockResponse().setBody("ok"))
        server.enqueue(MockResponse().setBody("ok"))

        await<String> { client.addToWatchlist(Watchlist(42), it) }
        await<String> { client.deleteFromWatchlist(listOf(Watchlist(42), Watchlist(7)), it) }

        val add = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /watchlist/v1/add", "${add.method} ${add.path}")
        assertEquals("Bearer $jwt", add.getHeader("Authorization"))
        assertEquals("""{"mediaId":42}""", add.body.readUtf8())
        val remove = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("DELETE /watchlist/v1/remove", "${remove.method} ${remove.path}")
        assertEquals("""[{"mediaId":42},{"mediaId":7}]""", remove.body.readUtf8())
    }

    @Test
    fun bookmarksOfAMediaAreRead() {
        server.enqueue(MockResponse().setBody(
            """[{"contentId":11,"mediaId":5,"offset":600,"progression":50,"completed":false,"season":1,"episode":2}]"""))

        val bookmarks = await<List<Bookmark>> { client.getMediaIdBookmarks("5", it) }.body()!!

        assertEquals("/bookmark/v1/mediaid/5", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(1, bookmarks.size)
        assertEquals(11, bookmarks[0].contentId)
        assertEquals(600, bookmarks[0].offset)
        assertEquals(2, bookmarks[0].episode)
    }
}
