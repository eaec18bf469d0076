package backend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class RecoTest {

    private val server = BackendStandIn.start()
    private val client = StandInClient(server.baseUrl)

    @After
    fun stop() = server.stop()

    @Test
    fun aRemovedWatchlistItemIsGone() {
        val token = client.signIn()
        fun list() = client.json("GET", "/reco/watchlist/v1/profile", token = token).asJsonArray.map { it.asJsonObject["mediaId"].asInt }

        client.send("POST", "/reco/watchlist/v1/add", """{"mediaId": 1100}""", token)
        client.send("POST", "/reco/watchlist/v1/add", """{"mediaId": 2200}""", token)
        assertEquals(listOf(1100, 2200), list())

        client.send("DELETE", "/reco/watchlist/v1/remove", """[{"mediaId": 1100}]""", token)
        assertEquals(listOf(2200), list())
        assertEquals(404, client.send("POST", "/reco/watchlist/v1/add", """{"mediaId": 9}""", token).first)
    }
}
