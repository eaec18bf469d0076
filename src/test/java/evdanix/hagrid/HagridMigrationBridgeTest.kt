/*
 * Runs HagridMigrationBridge sign-in calls end to end over a Precious built on BondProvider, with
 * every endpoint aimed at a backend started on this machine. It checks both the results and the
 * state left in the shared BondApiAuthManager. Each test gets fresh fields, so it has its own
 * backend and callback thread; setUp wires Precious to them and tearDown takes them down. The
 * provider test chains three steps: fetch the provider list, post the provider's form to obtain a
 * magic link, then call doBduLogin.
 */
package evdanix.hagrid

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import backend.BackendStandIn
import backend.StandInClient
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.precious.Precious
import bond.precious.model.ErrorCodes
import bond.shoeql.ShoeQl
import evdanix.awl.jwt.JwtUtil
import evdanix.hagrid.model.BDULoginResponse
import evdanix.hagrid.model.BduProviderInfo
import evdanix.hagrid.model.HagridResponse
import evdanix.hagrid.model.UserLoginInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zenvazo.network.NetworkConfig

/** The phone's e-mail sign-in as its sign-in screens run it: the bridge's suspend call over Precious, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HagridMigrationBridgeTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own backend here and stops
     * it in tearDown.
     */
    private val backend = BackendStandIn.start()
    private val callbacks = HandlerThread("callbacks").apply { start() }
    /**
     * Precious is built over this manager, so the tests read the authentication state and the
     * issued JWT from it after each call.
     */
    private val authManager = BondApiAuthManager().apply {
        basicToken = "YXBwOnNlY3JldA=="
        subscriptionMap = emptyMap()
        isAPQFeatureEnable = false
        setLanguages("fr", "fr")
    }
    private lateinit var precious: Precious
    private lateinit var bridge: HagridMigrationBridge

    @Before
    fun setUp() {
        // One NetworkConfig under the backend's /api/ path fills all five slots, so every service
        // goes to the same local server.
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/api/")).build()
        precious = Precious(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), authManager), Handler(callbacks.looper))
        bridge = HagridMigrationBridge(precious)
    }

    @After
    fun tearDown() {
        precious.shutdown(true)
        callbacks.quit()
        // ShoeQl holds its Apollo client at class level; resetting it lets the next test build one
        // against its own backend.
        ShoeQl.test_resetApolloClient()
        backend.stop()
    }

    @Test
    fun emailSignInGivesTheAccountsProfiles() {
        val result = runBlocking { bridge.doDtcLogPrimaryLogIn("test@example.com", "test-password") }

        val info = (result as HagridResponse.Success<UserLoginInfo>).data
        assertEquals(listOf("Test"), info.profiles!!.map { it.nickname })
        assertFalse(info.changePasswordRequired)
        assertTrue(authManager.isAuthenticated())
    }

    @Test
    fun aWrongPasswordComesBackAsBadCredentials() {
        val result = runBlocking { bridge.doDtcLogPrimaryLogIn("test@example.com", "wrong") }

        // A rejected password arrives as a HagridResponse.Error carrying BAD_CREDENTIALS rather
        // than as an exception, and it leaves the manager unauthenticated.
        assertEquals(ErrorCodes.BAD_CREDENTIALS, (result as HagridResponse.Error).code)
        assertFalse(authManager.isAuthenticated())
    }

    @Test
    fun aProviderFromTheListSignsInThroughItsPageAndTheMagicLink() {
        val info = (runBlocking { bridge.getBduProviderInfo("awl") } as HagridResponse.Success<BduProviderInfo>).data
        val provider = info.bdus!!.first { it.displayName == "Câble Nord" }
        // What the provider's page does in the sign-in web view: the magic_link cookie, then the success page.
        val page = StandInClient("").send("POST", provider.url!!, "email=family%40example.com&password=family-password", form = true).second
        // The regex takes the cookie value up to the next semicolon or quote. Storing it on the
        // manager has to come before doBduLogin, which takes no arguments.
        authManager.setBduLoginMagicLink(Regex("magic_link=([^;']+)").find(page)!!.groupValues[1])
        assertTrue(page.contains(info.successUrl!!))

        val login = runBlocking { bridge.doBduLogin() }

        assertEquals(3, info.bdus!!.size)
        assertEquals(listOf("Parent", "Kid"), (login as HagridResponse.Success<BDULoginResponse>).data.profiles!!.map { it.nickname })
        // The JWT issued by the provider sign-in carries the provider's slug and the BDU-user
        // flag.
        assertEquals("cable-nord", JwtUtil.newJwtPayload(authManager.jwt!!).bduProvider)
        assertTrue(JwtUtil.newJwtPayload(authManager.jwt!!).isBDUUser)
    }
}
