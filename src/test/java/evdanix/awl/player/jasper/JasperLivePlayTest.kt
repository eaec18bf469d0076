package evdanix.awl.player.jasper

import android.app.Activity
import android.graphics.Picture
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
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
import java.time.Instant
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
 * The TV's live play (a subscriber's, the test's grants): a channel's header shows the programme on air from its schedule,
 * with its times, and the info panel its description; the live buffer lets a channel be rewound unless a past blackout
 * lies in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-w960dp-h540dp-land-television")
class JasperLivePlayTest {

    private val states = mutableListOf<JasperPlayerState>()
    private val players = JasperKorePlayerInstanceListener()

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication() as AwlTvApplication
        StartApp.installProviders(app)
        TvStart.decodesAac()
        tv.backend.grantSubscription("test@example.com", "NOOVO")
        tv.backend.grantSubscription("test@example.com", "Z")
        val profile = StandInClient(tv.backend.baseUrl).signIn()
        app.sessionManager.setAuthInfo(profile["access_token"].asString, profile["refresh_token"].asString)
    }

    @Test
    fun aChannelsHeaderShowsTheProgrammeOnAirWithItsTimesAndTheInfoItsDescription() {
        // the programme on air: AWL Un's schedule of 60, 30 and 90 minutes repeats from midnight UTC (in its French)
        val minute = Instant.now().epochSecond / 60 % 180
        val (show, summary) = if (minute < 60) "Nouvelles du matin" to "Les nouvelles du jour, la météo et la circulation."
            else if (minute < 90) "Heures de bureau" to "Quatre collègues et une machine à café en panne."
            else "La longue route du nord" to "Un camionneur livre un dernier chargement dans l'Arctique."
        val view = play(AWL_ONE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val title = view.findViewById<TextView>(ca.zenvazo.jasper.R.id.info_header_content_main_title)
        val times = view.findViewById<TextView>(ca.zenvazo.jasper.R.id.info_header_content_schedule)
        idleUntil { title.text.toString() == show }
        assertEquals(show, title.text.toString())
        assertTrue("times: ${times.text}", times.text.matches(Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d")))
        // the header opens the info panel, with the programme's description
        val window = (view.context as Activity).window.decorView
        press(window, KeyEvent.KEYCODE_DPAD_DOWN)
        view.findViewById<View>(ca.zenvazo.jasper.R.id.info_header).requestFocusFromTouch()
        press(window, KeyEvent.KEYCODE_DPAD_CENTER)
        val info = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_info_overlay)
        idleUntil { summary in texts(info) }
        assertTrue("info: ${texts(info)}", summary in texts(info))
    }

    @Test
    fun rewindingAChannelIsRefusedWhileAPastBlackoutLiesInItsBuffer() {
        // AWL Deux's past window, from 30 to 20 minutes before the stand-in's start, lies in its hour's buffer
        tv.backend.catalogue.started = Instant.now()
        assertTrue("AWL Un rewinds", rewinds(AWL_ONE_CONTENT_ID))
        assertFalse("AWL Deux rewinds", rewinds(AWL_TWO_CONTENT_ID))
    }

    /** Plays [contentId] and moves its seek bar back with the remote: whether it moved. */
    private fun rewinds(contentId: Int): Boolean {
        states.clear()
        val view = play(contentId) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val seekBar = view.findViewById<SeekBar>(ca.zenvazo.jasper.R.id.seek_bar)
        // The first key shows the controls; the seek bar takes the remote's focus, the left key moves it back.
        press(window, KeyEvent.KEYCODE_DPAD_DOWN)
        idleUntil { seekBar.max > 0 }
        view.findViewById<View>(ca.zenvazo.jasper.R.id.seekBar).requestFocusFromTouch()
        val before = seekBar.progress
        press(window, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT)
        return seekBar.progress < before
    }

    /** Presses the remote's keys, as the start's key: steps do, each followed by half a second and a frame. */
    private fun press(window: View, vararg codes: Int) = codes.forEach {
        StartApp.key(window, it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        window.draw(Picture().beginRecording(window.width, window.height))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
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
        private const val AWL_ONE_CONTENT_ID = 3101
        private const val AWL_TWO_CONTENT_ID = 3201

        @JvmField @ClassRule val tv = TvBackend(BackendStandIn.DEFAULT_PORT)
    }
}
