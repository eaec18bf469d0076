package bond.usermgmt

import android.app.Application
import android.net.Uri
import backend.BackendStandIn
import bond.SimpleBondApiClient.AuthorizationMethod
import bond.await
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.idleUntil
import bond.usermgmt.model.UserMgmtLogin
import bond.usermgmt.model.UserMgmtProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response
import zenvazo.network.AbstractNetworkRequestListener
import zenvazo.network.NetworkConfig

/** E-mail sign-in and the profile list, through the user management client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserMgmtApiClientTest {

    private val backend = BackendStandIn.start()
    private val authManager = BondApiAuthManager()
    private lateinit var client: UserMgmtApiClient

    @Before
    fun setUp() {
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/api/")).build()
        // The basic token is set before the client is built, so the sign-in request carries it.
        authManager.basicToken = "YXBwOnNlY3JldA=="
        client = UserMgmtApiClient(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), authManager))
        client.setAuthorizationMethod(AuthorizationMethod.BASIC)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun emailSignInOpensASessionWhoseProfilesAreListed() {
        val login = await<UserMgmtLogin> { client.doEmailAuthentication("test@example.com", "test-password", it) }.body()!!
        authManager.setAccessTokens(login.accessToken, login.refreshToken)
        // Switched only after the tokens are stored, so later calls carry the new JWT.
        client.setAuthorizationMethod(AuthorizationMethod.BEARER)

        val profiles = await<List<UserMgmtProfile>> { client.getProfiles(it) }.body()!!

        assertTrue(authManager.isAuthenticated())
        assertEquals(listOf("Test"), profiles.map { it.nickname })
        assertTrue(profiles[0].master)
    }

    @Test
    fun anExpiredTokenIsRenewedWithItsRefreshToken() {
        // A one-second lifetime applies to tokens issued while the property is set; clearing it in
        // finally keeps it from leaking into other tests even if sign-in throws.
        System.setProperty("backend.token_expiry", "1")
        val login = try {
            await<UserMgmtLogin> { client.doEmailAuthentication("test@example.com", "test-password", it) }.body()!!
        } finally {
            System.clearProperty("backend.token_expiry")
        }
        authManager.setAccessTokens(login.accessToken, login.refreshToken)
        client.setAuthorizationMethod(AuthorizationMethod.BEARER)
        // 1.1 s is just past the one-second lifetime, so the stored access token has expired.
        Thread.sleep(1100)

        // Succeeds only because the client renews the token; the asserts below show that both
        // tokens were replaced in the auth manager.
        val profiles = await<List<UserMgmtProfile>> { client.getProfiles(it) }.body()!!

        assertEquals(1, login.expiresIn)
        assertEquals(listOf("Test"), profiles.map { it.nickname })
        assertTrue(authManager.jwt != login.accessToken)
        assertTrue(authManager.refresh != login.refreshToken)
    }

    /** Signs in with tokens that last a second, and waits until the access token has expired. */
    private fun expiredLogin() {
        // Relies on the caller having set backend.token_expiry; without it the sleep leaves a
        // still-valid token.
        val login = await<UserMgmtLogin> { client.doEmailAuthentication("test@example.com", "test-password", it) }.body()!!
        authManager.setAccessTokens(login.accessToken, login.refreshToken)
        client.setAuthorizationMethod(AuthorizationMethod.BEARER)
        Thread.sleep(1100)
    }

    @Test
    fun aTokenThatExpiresAgainIsRenewedAgain() {
        System.setProperty("backend.token_expiry", "1")
        try {
            expiredLogin()
            // This first call renews the expired token; its result is ignored, and only the new
            // JWT is kept.
            await<List<UserMgmtProfile>> { client.getProfiles(it) }
            val renewed = authManager.jwt
            // The property was still set when the token was renewed, so the renewed token also
            // lasts one second and has expired after this wait.
            Thread.sleep(1100)

            val profiles = await<List<UserMgmtProfile>> { client.getProfiles(it) }.body()!!

            assertEquals(listOf("Test"), profiles.map { it.nickname })
            assertTrue(authManager.jwt != renewed)
        } finally {
            System.clearProperty("backend.token_expiry")
        }
    }

    @Test
    fun aRefusedRenewalLeavesTheServers401AndReasonToTheCaller() {
        System.setProperty("backend.token_expiry", "1")
        try {
            // The property is cleared right after sign-in, so only the first pair of tokens
            // expires quickly.
            expiredLogin()
        } finally {
            System.clearProperty("backend.token_expiry")
        }
        authManager.setAccessTokens(authManager.jwt, "a-refresh-token-the-server-never-gave")
        var refused: Pair<Int?, String?>? = null

        // A listener written out here, not await, captures the failure response's code and body.
        client.getProfiles(object : AbstractNetworkRequestListener<List<UserMgmtProfile>>() {
            override fun onSuccess(call: Call<List<UserMgmtProfile>>, response: Response<List<UserMgmtProfile>>) {}
            override fun onFailure(call: Call<List<UserMgmtProfile>>, response: Response<List<UserMgmtProfile>>?, throwable: Throwable?) {
                refused = response?.code() to response?.errorBody()?.string()
            }
        })
        // Polls for up to 5000 ms until the failure callback has stored its pair.
        idleUntil(5000) { refused != null }

        assertEquals(401, refused!!.first)
        // The caller gets the server's 401 and its reason in the error body.
        assertTrue(refused!!.second!!.contains("Access token expired"))
    }
}
