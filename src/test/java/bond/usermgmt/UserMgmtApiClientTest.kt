package bond.usermgmt

import android.app.Application
import android.net.Uri
import bond.SimpleBondApiClient.AuthorizationMethod
import bond.await
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.usermgmt.model.UserMgmtLogin
import bond.usermgmt.model.UserMgmtProfile
import java.util.Base64
import java.util.concurrent.TimeUnit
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserMgmtApiClientTest {

    private val server = MockWebServer()
    private val authManager = BondApiAuthManager()
    private lateinit var client: UserMgmtApiClient

    @Before
    fun setUp() {
        server.start()
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(server.url("/").toString())).build()
        authManager.basicToken = "YXBwOnNlY3JldA=="
        client = UserMgmtApiClient(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), authManager))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun emailSignInPostsTheCredentialsWithTheAppTokenAndReadsTheSessionTokens() {
        server.enqueue(MockResponse().setBody("""{"access_token":"a.b.c","refresh_token":"r1","expires_in":3600}"""))
        client.setAuthorizationMethod(AuthorizationMethod.BASIC)

        val login = await<UserMgmtLogin> { client.doEmailAuthentication("me@example.ca", "pw", it) }.body()!!

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/login/v2.1?grant_type=password", request.path)
        assertEquals("Basic YXBwOnNlY3JldA==", request.getHeader("Authorization"))
        assertEquals(setOf("username=me%40example.ca", "password=pw"), request.body.readUtf8().split('&').toSet())
        assertEquals("a.b.c", login.accessToken)
        assertEquals("r1", login.refreshToken)
    }

    @Test
    fun profileListIsReadWithTheSessionJwt() {
        val jwt = jwt("""{"account_id":"acc1"}""")
        authManager.setAccessTokens(jwt, "r1")
        server.enqueue(MockResponse().setBody(
            """[{"id":"p1","nickname":"Ann","master":true,"maturity":"ADULT","hasPin":false},
               {"id":"p2","nickname":"Kid","master":false,"maturity":"YOUNGER_KID","hasPin":true}]"""))
        client.setAuthorizationMethod(AuthorizationMethod.BEARER)

        val profiles = await<List<UserMgmtProfile>> { client.getProfiles(it) }.body()!!

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/profile/v1.1", request.path)
        assertEquals("Bearer $jwt", request.getHeader("Authorization"))
        assertEquals(listOf("p1", "p2"), profiles.map { it.id })
        assertTrue(profiles[0].master)
        assertTrue(profiles[1].hasPin)
        assertEquals("YOUNGER_KID", profiles[1].maturity)
    }

    private fun jwt(payload: String) =
        "e30." + Base64.getEncoder().encodeToString(payload.toByteArray()) + ".sig"
}
