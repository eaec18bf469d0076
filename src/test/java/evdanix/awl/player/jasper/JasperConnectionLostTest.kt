/*
 * Signs in before each test, plays a movie on the TV over wifi until the player reports PLAYING,
 * then takes the device offline and waits for the error overlay. The JasperPlayerEventListener
 * adds each state to a list in callback order. The test then checks that the overlay is shown,
 * that the view's player is not playing, and that PAUSED was among the states. The TvBackend class
 * rule serves all tests on BackendStandIn's default port.
 */
package evdanix.awl.player.jasper

import android.view.View
import backend.BackendStandIn
import ca.zenvazo.jasper.common.ui.JasperTvPlayerView
import ca.zenvazo.jasper.player.JasperKorePlayerInstanceListener
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import evdanix.awl.tv.AwlTvApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.tv.TvBackend

/**
 * A connection lost during a TV play (the start's device losing its network) pauses it and shows the connection-lost
 * error. In a class of its own: the jasper library keeps the first app's connectivity for its process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-w960dp-h540dp-land-television")
class JasperConnectionLostTest {

    /**
     * Filled by the listener passed in play, in the order the callbacks arrive.
     */
    private val states = mutableListOf<JasperPlayerState>()
    private val players = JasperKorePlayerInstanceListener()

    @Before
    fun signIn() {
        signInOnTv(tv.backend)
    }

    @Test
    fun aLostConnectionPausesThePlayAndShowsTheError() {
        // The network is switched on first so that the loss happens during the play, not before
        // it.
        StartApp.onWifi()
        val view = play(NOOVO_MOVIE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        idleUntil { JasperPlayerState.PLAYING in states }
        val error = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_error_overlay)
        // Goes offline only after PLAYING has been reached and the overlay view has been found.
        StartApp.offline()
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertFalse(view.playerView.player!!.isPlaying)
        assertTrue("states: $states", JasperPlayerState.PAUSED in states)
    }

    /**
     * Delegates to the shared play helper, with the players instance listener and a listener that
     * only collects states.
     */
    private fun play(contentId: Int, done: () -> Boolean): JasperTvPlayerView = play(contentId, players, object : JasperPlayerEventListener {
        override fun onPlayerStateChanged(state: JasperPlayerState) {
            states += state
        }
    }, done)

    companion object {
        private const val NOOVO_MOVIE_CONTENT_ID = 2201

        // JUnit needs a @ClassRule field to be public and static, which @JvmField on a companion
        // val provides.
        @JvmField @ClassRule val tv = TvBackend(BackendStandIn.DEFAULT_PORT)
    }
}
