/*
 * Tests the brand configuration controller with a real network source aimed at a MockWebServer and
 * a real offline store. fetch runs one getConfigForBrand call and waits until either callback
 * fires. It returns the config, or null, together with whether onError ran. Each test enqueues
 * exactly the answers its fetches consume. The offline store carries a fetched config over to
 * later fetches in the same test.
 */
package ca.zenvazo.lib.brand.logic

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import bond.idleUntil
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.network.BrandConfigNetwork
import ca.zenvazo.lib.brand.offline.BrandConfigOffline
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandConfigControllerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The pair's second value is true only when onError ran. A null first value with false means
     * nothing arrived before the wait ended.
     */
    private fun fetch(brandName: String): Pair<BrandConfigData?, Boolean> {
        var result: BrandConfigData? = null
        var failed = false
        BrandConfigController(
            BrandConfigNetwork(server.url("/config.json").toString(), null),
            BrandConfigOffline(context)
        ).getConfigForBrand(brandName, object : BrandConfigController.Callback {
            override fun onResult(brandConfig: BrandConfigData) {
                result = brandConfig
            }

            override fun onError() {
                failed = true
            }
        })
        idleUntil(5000) { result != null || failed }
        return result to failed
    }

    @Test
    fun aFailedFetchFallsBackToTheBundledConfigForTheCraveBrandOnly() {
        // the interceptor retries once: two failures make one network error
        repeat(4) { server.enqueue(MockResponse().setResponseCode(503)) }

        val (crave, _) = fetch("crave")
        // The crave config here is the bundled one, which enables JWT, the ERM-41 concurrency
        // message and the concurrent streaming limit.
        assertTrue(crave!!.capiConfig.enableJwt)
        assertEquals("Trop de visionnements sont en cours sur votre compte.", crave.messageHash["ERM-41"]!!["fr"])
        assertTrue(crave.userConfig.enableConcurrentStreamingLimit)

        // tsn has no bundled fallback, so its failed fetch ends in onError with no config.
        val (other, failed) = fetch("tsn")
        assertNull(other)
        assertTrue(failed)
    }

    @Test
    fun aFetchedConfigIsCachedAndServedWhenTheNetworkFailsLater() {
        // A partial body with only a capi section and one mobile error message.
        server.enqueue(
            MockResponse().setBody(
                """{"capi":{"destinationCode":"tsn_web","enableJwt":false},
                   "languages":{"errors":{"mobile":[{"label":"ERM-26","en":"Offline","fr":"Hors ligne"}]}}}"""
            )
        )
        val (fetched, _) = fetch("tsn")
        assertEquals("tsn_web", fetched!!.capiConfig.destinationCode)

        // Two 500s fail this fetch, so its answer can only be the config cached by the first
        // fetch.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }
        val (cached, _) = fetch("tsn")
        assertEquals("tsn_web", cached!!.capiConfig.destinationCode)
        // messageHash is keyed by the error label, then by language, so "ERM-26" then "fr" gives
        // "Hors ligne".
        assertEquals("Hors ligne", cached.messageHash["ERM-26"]!!["fr"])
    }

    @Test
    fun aFetchedConfigKeepsTheDefaultsOfWhatItOmitsAndItsPublisherIdentifiers() {
        server.enqueue(
            MockResponse().setBody(
                """{"capi":{"destinationCode":"tsn_web"},"player":{"AuthUrn":"urn:tsn"},"analytics":{"qos":{"isEnabled":true}},
                   "ad":{"DFPPublisherIdentifierPhone":"/1234/phone","DFPPublisherIdentifierTablet":"/1234/tablet"}}"""
            )
        )
        // The body omits the player language, the up-next offset and the QoS heartbeat, which keep
        // their defaults "en", 45 and 30000. The ad identifiers are read from the DFP fields.
        val config = fetch("tsn").first!!
        assertEquals(
            listOf("en", 45, 30000L, "/1234/phone", "/1234/tablet"),
            listOf(
                config.playerConfig!!.language, config.playerConfig!!.upnextOffset,
                config.analyticsConfig.qosConfig!!.heartbeatFrequency,
                config.adConfig.phonePublisherIdentifier, config.adConfig.tabletPublisherIdentifier
            )
        )
    }
}
