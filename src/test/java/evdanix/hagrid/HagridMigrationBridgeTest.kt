package evdanix.hagrid

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import backend.BackendStandIn
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.precious.Precious
import bond.shoeql.ShoeQl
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

    private val backend = BackendStandIn.start()
    private val callbacks = HandlerThread("callbacks").apply { start() }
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
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/api/")).build()
        precious = Precious(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), authManager), Handler(callbacks.looper))
        bridge = HagridMigrationBridge(precious)
    }

    @After
    fun tearDown() {
        precious.shutdown(true)
        callbacks.quit()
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
    fun aWrongPasswordComesBackAsAnError() {
        val result = runBlocking { bridge.doDtcLogPrimaryLogIn("test@example.com", "wrong") }

        assertTrue(result is HagridResponse.Error)
        assertFalse(authManager.isAuthenticated())
    }
}
