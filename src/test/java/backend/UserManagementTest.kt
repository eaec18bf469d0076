package backend

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Base64

class UserManagementTest {

    private val server = BackendStandIn.start()
    private val client = StandInClient(server.baseUrl)

    @After
    fun stop() = server.stop()

    private fun scope(jwt: String) = JsonParser.parseString(String(Base64.getUrlDecoder().decode(jwt.split('.')[1])))
        .asJsonObject["scope"].asJsonArray.map { it.asString }

    @Test
    fun aCreatedProfileIsListedNextTimeAndTokensCarryNoSubscriptionUntilATestGrantsOne() {
        val token = client.signIn()
        assertFalse(scope(token).any { it.startsWith("subscription:") })

        client.send("POST", "/api/profile/v1.1", """{"nickname": "Kid", "maturity": "OLDER_KID", "uiLanguage": "fr", "playbackLanguage": "fr"}""", token)
        val profiles = client.json("GET", "/api/profile/v1.1", token = token).asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Test", "Kid"), profiles.map { it["nickname"].asString })
        assertEquals(listOf(true, false), profiles.map { it["master"].asBoolean })

        server.grantSubscription("test@example.com", "NOOVO")
        assertTrue("subscription:NOOVO" in scope(client.signIn()))
    }

    @Test
    fun wrongPasswordAndMissingTokenAreRefused() {
        assertEquals(401, client.send("POST", "/api/login/v2.1?grant_type=password", "username=test%40example.com&password=nope", form = true).first)
        assertEquals(401, client.send("GET", "/api/profile/v1.1").first)
    }
}
