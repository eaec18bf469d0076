/*
 * Drives one VidiPlayer through three play requests against a MockWebServer that answers every
 * configuration fetch with 503. An EventListener records the errors and the ready flag, and the
 * assertions read them. Each assertion therefore depends on the calls made before it. The first
 * request reports the brand-config failure, and the player becomes ready once the fallback
 * configuration loads. The second request, with content id -1, adds an implementation error. The
 * third adds no error and starts an activity.
 */
package ca.zenvazo.lib.vidi

import android.app.Application
import bond.idleUntil
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.video.VidiErrorType
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What a play request meets before any metadata is fetched: the brand configuration must be
 * loaded (here from the bundled fallback, the config server failing), the content id must not be
 * negative, and a request without an activity opens the player's own full-screen screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VidiPlayerTest {

    /**
     * Started at construction so that server.url can go into the configuration. JUnit builds a new
     * instance for each test method, so each test gets its own server, which tearDown shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val errors = mutableListOf<VidiError>()
    private var ready = false

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPlayRequestWaitsForTheBrandConfigAndRejectsANegativeContentId() {
        // Only 503s are queued, so the configuration can never be loaded from the server.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(503)) }
        val application = RuntimeEnvironment.getApplication()
        val player = VidiPlayer(
            VidiConfiguration(
                baseUrl = server.url("/").toString(),
                destination = "crave_plus",
                brand = Brand.CRAVE,
                brandConfigUrl = server.url("/config.json").toString()
            ),
            application
        )
        player.addListener(object : VidiPlayer.EventListener {
            override fun onPlayerError(error: VidiError) {
                errors += error
            }

            override fun onReadyToPlay() {
                ready = true
            }
        })

        player.playVideo(PlayRequest.Builder().setContentId(5).build())
        // single() also shows that no other error was reported. The error is already in the list
        // when playVideo returns, since nothing was idled in between.
        assertSame(VidiError.BRAND_CONFIG_LOAD_FAILURE, errors.single())

        // Waits, up to the given bound, for onReadyToPlay after the fallback configuration loads.
        // The assertion fails the test if the bound passes first.
        idleUntil(5000) { ready }
        assertTrue(ready)

        player.playVideo(PlayRequest.Builder().setContentId(-1).build())
        // The negative id is refused with an IMPLEMENTATION_ERROR, the second entry in errors.
        assertEquals(VidiErrorType.IMPLEMENTATION_ERROR, errors.last().type)

        player.playVideo(PlayRequest.Builder().setContentId(5).build())
        // Still two errors: a valid id after the configuration has loaded reports nothing. Because
        // the request names no activity, the application starts FullScreenVideoActivity, which
        // Robolectric records as the next started activity.
        assertEquals(2, errors.size)
        assertEquals(
            FullScreenVideoActivity::class.java.name,
            shadowOf(application).nextStartedActivity.component?.className
        )
    }
}
