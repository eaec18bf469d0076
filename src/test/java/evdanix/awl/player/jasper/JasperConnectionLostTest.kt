package evdanix.awl.player.jasper

import android.app.Activity
import android.os.Looper
import android.view.View
import backend.BackendStandIn
import backend.StandInClient
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.ui.JasperTvPlayerView
import ca.zenvazo.jasper.player.JasperKorePlayerInstanceListener
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import evdanix.awl.player.R
import evdanix.awl.tv.AwlTvApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.tv.TvBackend
import start.tv.TvStart

/**
 * A connection lost during a TV play (the start's device losing its network) pauses it and shows the connection-lost
 * error. In a class of its own: the jasper library keeps the first app's connectivity for its process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-w960dp-h540dp-land-television")
class JasperConnectionLostTest {

    private val states = mutableListOf<JasperPlayerState>()
    private val players = JasperKorePlayerInstanceListener()

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication() as AwlTvApplication
        StartApp.installProviders(app)
        TvStart.decodesAac()
        tv.backend.grantSubscription("test@example.com", "NOOVO")
        val profile = StandInClient(tv.backend.baseUrl).signIn()
        app.sessionManager.setAuthInfo(profile["access_token"].asString, profile["refresh_token"].asString)
    }

    @Test
    fun aLostConnectionPausesThePlayAndShowsTheError() {
        StartApp.onWifi()
        val view = play(NOOVO_MOVIE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        idleUntil { JasperPlayerState.PLAYING in states }
        val error = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_error_overlay)
        StartApp.offline()
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertFalse(view.playerView.player!!.isPlaying)
        assertTrue("states: $states", JasperPlayerState.PAUSED in states)
    }

    /** Starts the player from a TV screen, as the live rows do, and waits for [done]. */
    private fun play(contentId: Int, done: () -> Boolean): JasperTvPlayerView {
        JasperBootstrap.korePlayerInstanceListener = players
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        JasperPlaybackHandler().play(host, contentId)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val player = Robolectric.buildActivity(JasperPlayerStreamingActivity::class.java, intent).setup().get()
        val view: JasperTvPlayerView = player.findViewById(R.id.jasperPlayerView)
        view.addPlayerEventListener(object : JasperPlayerEventListener {
            override fun onPlayerStateChanged(state: JasperPlayerState) {
                states += state
            }
        })
        idleUntil(done)
        return view
    }

    /** Runs the main looper while the player works on its own threads, until [done] or 15 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    companion object {
        private const val NOOVO_MOVIE_CONTENT_ID = 2201

        @JvmField @ClassRule val tv = TvBackend(BackendStandIn.DEFAULT_PORT)
    }
}
