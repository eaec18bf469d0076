package evdanix.awl.player.jasper

import android.app.Activity
import android.content.Intent
import android.graphics.Picture
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.leanback.widget.DetailsOverviewRow
import androidx.media3.common.C
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.StandInClient
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.ui.JasperTvPlayerView
import ca.zenvazo.jasper.player.JasperKorePlayerInstanceListener
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import evdanix.awl.player.R
import evdanix.awl.tv.AwlTvApplication
import evdanix.awl.tv.channel.ChannelAccessActivity
import evdanix.awl.tv.details.MediaDetailsActivity
import evdanix.awl.tv.details.MediaDetailsFragment
import evdanix.awl.tv.details.MediaDetailsViewModel
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.tv.TvBackend
import start.tv.TvStart

/**
 * The TV's play job: JasperPlaybackHandler starts JasperPlayerStreamingActivity for a content of the
 * catalogue; its view model hands it to JasperHandler, and the jasper player loads its brand
 * configuration, the content's metadata and manifest from the backend stand-in and plays it. The
 * account is signed in (its tokens given to the session as the activation does) and subscribed to
 * the NOOVO package only, which the details page lets play; another package's title shows the upsell, its trailer plays;
 * a channel in a blackout window shows the blackout image over the video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-w960dp-h540dp-land-television")
class JasperPlayerStreamingActivityTest {

    private val states = mutableListOf<JasperPlayerState>()
    private var item: JasperContentMetadata? = null
    private var token: String? = null
    private val players = JasperKorePlayerInstanceListener()

    @Before
    fun signIn() {
        token = signInOnTv(tv.backend)
    }

    @Test
    fun playsAMovieOfTheSubscribedPackageFromItsBookmarkAndBookmarksItOnLeaving() {
        val client = StandInClient(tv.backend.baseUrl)
        val path = "/reco/bookmark/v1/contentid/$NOOVO_MOVIE_CONTENT_ID"
        client.send("POST", "/reco/bookmark/v1", """{"contentId":$NOOVO_MOVIE_CONTENT_ID,"offset":900}""", token = token)
        val bookmark = { client.json("GET", path, token = token).asJsonObject }
        val trickPlay = { players.koreInstance.value?.trickPlay?.value }
        val view = play(NOOVO_MOVIE_CONTENT_ID) { JasperPlayerState.PLAYING in states && trickPlay() != JasperTrickPlay.Disabled }

        assertTrue("states: $states", JasperPlayerState.PLAYING in states)
        assertEquals(NOOVO_MOVIE_CONTENT_ID.toString(), item?.contentId)
        assertNotEquals(View.VISIBLE, view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_error_overlay).visibility)
        // The brand configuration offers trick play for a movie; the bookmark is not overwritten by the start.
        assertTrue("trick play: ${trickPlay()}", trickPlay() is JasperTrickPlay.Enabled)
        assertTrue("bookmark: ${bookmark()}", bookmark()["offset"].asInt >= 900)

        val saved = bookmark()["timestamp"].asLong
        (view.context as Activity).onBackPressed()
        idleUntil { bookmark()["timestamp"].asLong != saved }
        assertNotEquals(saved, bookmark()["timestamp"].asLong)

        // The TV registered under its ANDROID_ID, so a second play finds it: the account keeps one device.
        states.clear()
        play(NOOVO_MOVIE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val androidId = Settings.Secure.getString(view.context.contentResolver, Settings.Secure.ANDROID_ID)
        assertEquals(listOf(androidId), tv.backend.users.accounts["test@example.com"]!!.devices.map { it["id"].asString })
    }

    @Test
    fun theRemoteOpensTheAudioPanelAndPicksTheOtherLanguage() {
        val view = play(NOOVO_BILINGUAL_EPISODE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val exoPlayer = view.playerView.player!!
        val audio = { exoPlayer.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }.map { it.getTrackFormat(0).language } }
        idleUntil { audio().isNotEmpty() }
        assertEquals(listOf("fr"), audio())

        // As the start's key: step sends them: the first key shows the controls, the next focuses the audio button
        // in them; the centre key opens its panel.
        press(window, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        val controls = view.findViewById<View>(ca.zenvazo.jasper.R.id.bottom_controls_overlay)
        val focused = window.findFocus()
        assertTrue("focus: $focused", focused != null && generateSequence(focused) { it.parent as? View }.contains(controls))
        press(window, KeyEvent.KEYCODE_DPAD_CENTER)
        val panel = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_panel_overlay)
        idleUntil { panel.findFocus()?.parent is RecyclerView }
        assertEquals(View.VISIBLE, panel.visibility)
        // The controls' delay passes: the open panel keeps them on screen, and takes the first key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The focus is on the current language, "Français"; above it is "Anglais".
        press(window, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { audio() == listOf("en") }
        assertEquals(listOf("en"), audio())
    }

    @Test
    fun theAudioPanelClosedByBackOpensAgainAndBackThenLeavesThePlayer() {
        val view = play(NOOVO_BILINGUAL_EPISODE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val activity = view.context as Activity
        val window = activity.window.decorView
        val panel = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_panel_overlay)
        press(window, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { panel.findFocus()?.parent is RecyclerView }
        press(window, KeyEvent.KEYCODE_BACK)
        assertNotEquals(View.VISIBLE, panel.visibility)
        // The focus is back on "Langue audio", whose centre key opens the panel again.
        press(window, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { panel.findFocus()?.parent is RecyclerView }
        assertEquals(View.VISIBLE, panel.visibility)
        // BACK closes the panel, then hides the controls, then leaves the player.
        press(window, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BACK)
        assertFalse(activity.isFinishing)
        press(window, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickingEnglishSubtitlesKeepsThePlayGoing() {
        val view = play(NOOVO_BILINGUAL_EPISODE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val exoPlayer = view.playerView.player!!
        val panel = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_panel_overlay)
        // "Sous-titres" is right of "Langue audio"; its panel focuses "Désactivés", above "Anglais".
        press(window, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { panel.findFocus()?.parent is RecyclerView }
        press(window, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { exoPlayer.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.isSelected } }
        // A cue's words, the episode's English title or summary, show over the video.
        val words = { exoPlayer.currentCues.cues.joinToString { it.text.toString() } }
        idleUntil { words().isNotEmpty() }
        assertTrue("cues: ${words()}", words() in listOf("The Storm", "A boat does not come back."))
        assertEquals(View.VISIBLE, view.playerView.subtitleView?.visibility)
        // The focus is back on "Sous-titres", whose centre key opens its panel again.
        idleUntil { panel.visibility != View.VISIBLE }
        press(window, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { panel.findFocus()?.parent is RecyclerView }
        assertEquals("Sous-titres", panel.findViewById<TextView>(ca.zenvazo.jasper.R.id.tv_panel_title).text.toString())
        val at = exoPlayer.currentPosition
        idleUntil { exoPlayer.currentPosition > at + 2000 || JasperPlayerState.ERROR in states }
        assertFalse("states: $states", JasperPlayerState.ERROR in states)
        assertTrue(exoPlayer.isPlaying)
    }

    @Test
    fun theRemoteOpensTheSpeedPanelAndPicksAFasterSpeed() {
        val view = play(NOOVO_MOVIE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val exoPlayer = view.playerView.player!!

        // The brand configuration offers the speeds; the speed button is the last of the movie's two.
        press(window, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        val panel = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_panel_overlay)
        idleUntil { panel.findFocus()?.parent is RecyclerView }
        assertEquals(View.VISIBLE, panel.visibility)
        // The focus is on the current speed, 1x; below it is 1.25x.
        press(window, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { exoPlayer.playbackParameters.speed != 1f }
        assertEquals(1.25f, exoPlayer.playbackParameters.speed)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun theRemoteMovesTheSeekBarForward() {
        val view = play(NOOVO_MOVIE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val seekBar = view.findViewById<SeekBar>(ca.zenvazo.jasper.R.id.seek_bar)
        // The first key shows the controls; the remote's focus (out of touch mode, as on a TV) is on the seek bar.
        press(window, KeyEvent.KEYCODE_DPAD_DOWN)
        // The thumb stands where the times say: at the elapsed time, the remaining time before the bar's end; so
        // while it plays, too.
        val seconds = { id: Int -> view.findViewById<TextView>(id).text.split(":").fold(0) { total, part -> total * 60 + part.toInt() } }
        idleUntil { seconds(ca.zenvazo.jasper.R.id.remaining_time) < seekBar.max - 3 }
        assertEquals(seconds(ca.zenvazo.jasper.R.id.remaining_time).toFloat(), (seekBar.max - seekBar.progress).toFloat(), 1f)
        assertTrue(view.findViewById<View>(ca.zenvazo.jasper.R.id.seekBar).requestFocusFromTouch())
        val before = seekBar.progress
        press(window, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("progress: $before, then ${seekBar.progress}", seekBar.progress > before)
        assertEquals(seconds(ca.zenvazo.jasper.R.id.elapsed_time), seekBar.progress)
        assertEquals(seconds(ca.zenvazo.jasper.R.id.remaining_time).toFloat(), (seekBar.max - seekBar.progress).toFloat(), 1f)
    }

    @Test
    fun aSeekOnTheTrailerShowsAThumbnail() {
        val view = play(NOOVO_TRAILER_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val thumbnail = view.findViewById<ImageView>(ca.zenvazo.jasper.R.id.thumbnailIcon)
        // The controls, down to the buttons and back up to the seek bar, whose right key seeks.
        press(window, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT)
        idleUntil { thumbnail.isShown && thumbnail.drawable != null }
        assertTrue(thumbnail.isShown && thumbnail.drawable != null)
    }

    @Test
    fun theEndScreensReplayIsReachedByTheRemoteAndPlaysTheTrailerAgain() {
        val view = play(NOOVO_TRAILER_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val exoPlayer = view.playerView.player!!
        val endScreen = view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_end_screen_overlay)
        exoPlayer.seekTo(exoPlayer.duration - 1000)
        idleUntil { endScreen.isShown && endScreen.alpha == 1f }
        assertEquals(listOf(view.width, view.height), listOf(endScreen.width, endScreen.height))
        // "Revoir" right of "Retour": the arrows move between them, then the centre key presses it.
        press(window, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(ca.zenvazo.jasper.R.id.back_button, window.findFocus()?.id)
        press(window, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(ca.zenvazo.jasper.R.id.replay_button, window.findFocus()?.id)
        states.clear()
        press(window, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { JasperPlayerState.PLAYING in states && !endScreen.isShown }
        assertFalse(endScreen.isShown)
        assertTrue("position: ${exoPlayer.currentPosition}", exoPlayer.isPlaying && exoPlayer.currentPosition < 10_000)
    }

    @Test
    fun theEndScreenShowsTheTrailersImage() {
        val view = play(NOOVO_TRAILER_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val exoPlayer = view.playerView.player!!
        val image = view.findViewById<ImageView>(ca.zenvazo.jasper.R.id.background_image)
        exoPlayer.seekTo(exoPlayer.duration - 1000)
        idleUntil { image.isShown && image.drawable is BitmapDrawable }
        // The stand-in's image of the trailer, not the end screen's placeholder.
        assertTrue("drawable: ${image.drawable}", image.isShown && image.drawable is BitmapDrawable)
    }

    @Test
    fun aTrailersPlayReachesTheAnalyticsSdks() {
        val media = java.util.Collections.synchronizedList(mutableListOf<String>())
        val started = MParticle.getInstance()
        // The SDK's hook for a replacement instance, once the activities are up (the started SDK follows their
        // lifecycle): the mParticle listener's media session logs through it.
        val recorder = object : MParticle() {
            override fun logEvent(event: BaseEvent) {
                (event as? MPEvent)?.let { media += it.eventName }
            }
        }
        try {
            val view = play(NOOVO_TRAILER_CONTENT_ID) { MParticle.setInstance(recorder); "Play" in media }
            val exoPlayer = view.playerView.player!!
            exoPlayer.seekTo(exoPlayer.duration - 1000)
            idleUntil { "Media Content End" in media }
        } finally {
            MParticle.setInstance(started)
        }
        assertEquals("$media", listOf("Media Session Start", "Play", "Media Content End"), media.filter { it in MEDIA_EVENTS }.distinct())
    }

    @Test
    fun aMoviesPlayFromItsBookmarkReachesMParticleWithItsPosition() {
        StandInClient(tv.backend.baseUrl).send("POST", "/reco/bookmark/v1", """{"contentId":$NOOVO_MOVIE_CONTENT_ID,"offset":900}""", token = token)
        val plays = java.util.Collections.synchronizedList(mutableListOf<String?>())
        val started = MParticle.getInstance()
        val recorder = object : MParticle() {
            override fun logEvent(event: BaseEvent) {
                (event as? MPEvent)?.takeIf { it.eventName == "Play" }?.let { plays += it.customAttributes?.get("playhead_position") }
            }
        }
        try {
            play(NOOVO_MOVIE_CONTENT_ID) { MParticle.setInstance(recorder); plays.isNotEmpty() }
        } finally {
            MParticle.setInstance(started)
        }
        // The play event carries the position the play starts from, in ms: the bookmark's 900 s.
        assertTrue("plays: $plays", plays.isNotEmpty() && plays[0]?.toLong() in 900_000L..910_000L)
    }

    @Test
    fun theChannelSwitchersImagesShowAfterASwitchAndAfterSwitchingBack() {
        tv.backend.grantSubscription("test@example.com", "Z")
        tv.backend.catalogue.started = Instant.now().minusSeconds(3600) // AWL Deux's blackout window over
        try {
            val view = play(AWL_ONE_CONTENT_ID) { JasperPlayerState.PLAYING in states }
            val window = (view.context as Activity).window.decorView
            val channel = { view.findViewById<TextView>(ca.zenvazo.jasper.R.id.info_header_live_channel_name).text.toString() }
            val list = view.findViewById<RecyclerView>(ca.zenvazo.jasper.R.id.live_channel_switcher_list)
            val widths = { (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(ca.zenvazo.jasper.R.id.live_channel_switcher_thumbnail).width } }
            // Down through the controls (a channel without its live buffer has no speed button) until the focus is in the
            // switcher, left to its first channel; right to "AWL Deux". The same way after the switch, to the first again.
            val toFirstChannel = { idleUntil { (list.focusedChild?.let(list::getChildAdapterPosition) == 0).also { if (!it) press(window, if (list.hasFocus()) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_DOWN) } } }
            toFirstChannel()
            press(window, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
            // A switch shows the loading screen until the new channel plays.
            idleUntil { channel() == "AWL Deux" && states.last() == JasperPlayerState.PLAYING }
            toFirstChannel()
            idleUntil { widths().size == 2 && 0 !in widths() }
            assertEquals("AWL Deux", channel())
            assertTrue("widths: ${widths()}", widths().size == 2 && 0 !in widths())
            press(window, KeyEvent.KEYCODE_DPAD_CENTER)
            idleUntil { channel() == "AWL Un" && states.last() == JasperPlayerState.PLAYING }
            press(window, KeyEvent.KEYCODE_DPAD_DOWN)
            idleUntil { widths().size == 2 && 0 !in widths() }
            assertEquals("AWL Un", channel())
            assertTrue("widths: ${widths()}", widths().size == 2 && 0 !in widths())
        } finally {
            tv.backend.users.accounts["test@example.com"]!!.subscriptions.remove("Z")
        }
    }

    @Test
    fun showsTheErrorOverlayForAMovieOfAnotherPackage() {
        val view = play(CINEPOP_MOVIE_CONTENT_ID) { JasperPlayerState.ERROR in states }

        assertTrue("states: $states", JasperPlayerState.ERROR in states)
        assertEquals(View.VISIBLE, view.findViewById<View>(ca.zenvazo.jasper.R.id.tv_error_overlay).visibility)
    }

    @Test
    fun theDetailsPageLetsPlayOnlyATitleOfTheSubscribedPackage() {
        assertTrue(overview(NOOVO_SERIES).isPlayAuthorized)
        assertFalse(overview(Z_SERIES).isPlayAuthorized)
    }

    @Test
    fun channelAccessListsTheSubscribedPackage() {
        val channels = Robolectric.buildActivity(ChannelAccessActivity::class.java).setup().get()
            .findViewById<View>(ca.zenvazo.awl.tv.R.id.channel_access_subscribed_container)
        idleUntil { channels.contentDescription != null }
        assertEquals("Vos chaînes : [noovo]", channels.contentDescription.toString())
    }

    @Test
    fun theDetailsOfATitleOfAnotherPackageShowTheUpsell() {
        assertEquals("", overview(NOOVO_SERIES).subscriptionUpsellMessage)
        assertNotEquals("", overview(Z_SERIES).subscriptionUpsellMessage)
    }

    @Test
    fun theTrailersSkipIntroButtonShowsInItsIntroAndSelectSkipsIt() {
        val view = play(NOOVO_TRAILER_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        val window = (view.context as Activity).window.decorView
        val skip = view.findViewById<TextView>(ca.zenvazo.jasper.R.id.skip_breaks_button)
        // the stand-in's intro, 3 s to 25 s
        idleUntil { skip.isShown }
        assertEquals("Passer l'intro", skip.text.toString())
        // the button took the focus as it showed; the remote's select skips to the intro's end
        press(window, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { !skip.isShown }
        assertTrue(view.playerView.player!!.currentPosition >= 25_000)
        assertFalse(skip.isShown)
    }

    @Test
    fun theTrailerOfATitleOfAnotherPackagePlays() {
        play(INVESTIGATION_TRAILER_CONTENT_ID) { JasperPlayerState.PLAYING in states || JasperPlayerState.ERROR in states }
        assertTrue("states: $states", JasperPlayerState.PLAYING in states)
    }

    @Test
    fun aBlackedOutChannelShowsItsImageOverTheVideoUntilTheWindowEnds() {
        tv.backend.grantSubscription("test@example.com", "Z")
        signIn()
        // AWL Deux's blackout window opens at the stand-in's start: now
        tv.backend.catalogue.started = Instant.now()
        val view = play(Z_CHANNEL_CONTENT_ID) { JasperPlayerState.PLAYING in states }
        // the first check, one pulse (20 s) into the play
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        val image = view.findViewById<ImageView>(ca.zenvazo.jasper.R.id.blackoutImage)
        idleUntil { image.isShown && image.drawable != null }
        assertTrue(image.isShown && image.drawable != null)
        assertEquals(view.width to view.height, image.width to image.height)
        // the window over, the next pulse hides the overlay
        tv.backend.catalogue.started = Instant.now().minusSeconds(3600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        idleUntil { !image.isShown }
        assertFalse(image.isShown)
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
        idleUntil { title.text.toString() == show && times.text.isNotEmpty() }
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
        tv.backend.grantSubscription("test@example.com", "Z")
        signIn()
        // AWL Deux's past window, from 30 to 20 minutes before the stand-in's start, lies in its hour's buffer
        tv.backend.catalogue.started = Instant.now()
        try {
            assertTrue("AWL Un rewinds", rewinds(AWL_ONE_CONTENT_ID))
            assertFalse("AWL Deux rewinds", rewinds(Z_CHANNEL_CONTENT_ID))
        } finally {
            tv.backend.users.accounts["test@example.com"]!!.subscriptions.remove("Z")
        }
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

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The overview of a media's details page, as the TV's rows open it. */
    private fun overview(mediaId: Int): MediaDetailsViewModel.Overview {
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaDetailsActivity::class.java)
            .putExtra(MediaDetailsActivity.EXTRA_CMS_ID, "contentid/axis-media-$mediaId")
        val activity = Robolectric.buildActivity(MediaDetailsActivity::class.java, intent).setup().get()
        val details = activity.supportFragmentManager.findFragmentById(ca.zenvazo.awl.tv.R.id.details_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as MediaDetailsFragment
        val row = { (details.adapter?.takeIf { it.size() > 0 }?.get(0) as? DetailsOverviewRow)?.item as? MediaDetailsViewModel.Overview }
        idleUntil { row() != null }
        return row()!!
    }

    /** Starts the player from a TV screen, as the details and live rows do, and waits for [done]. */
    private fun play(contentId: Int, done: () -> Boolean): JasperTvPlayerView = play(contentId, players, object : JasperPlayerEventListener {
        override fun onPlayerStateChanged(state: JasperPlayerState) {
            states += state
        }

        override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {
            item = contentMetadata
        }
    }, done)

    /** Presses the remote's keys, as the start's key: steps do, each followed by half a second and a frame. */
    private fun press(window: View, vararg codes: Int) = codes.forEach {
        StartApp.key(window, it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        window.draw(Picture().beginRecording(window.width, window.height))
    }

    companion object {
        private const val NOOVO_MOVIE_CONTENT_ID = 2201
        private const val NOOVO_SERIES = 1100
        private const val NOOVO_TRAILER_CONTENT_ID = 1101
        private const val Z_SERIES = 1200
        private const val CINEPOP_MOVIE_CONTENT_ID = 2101
        private const val NOOVO_BILINGUAL_EPISODE_CONTENT_ID = 1111
        private const val INVESTIGATION_TRAILER_CONTENT_ID = 2302
        private const val Z_CHANNEL_CONTENT_ID = 3201
        private const val AWL_ONE_CONTENT_ID = 3101
        private val MEDIA_EVENTS = setOf("Media Session Start", "Play", "Media Content End")

        // The content API and the CMS are on the port env/environments.json names.
        @JvmField @ClassRule val tv = TvBackend(BackendStandIn.DEFAULT_PORT)
    }
}
