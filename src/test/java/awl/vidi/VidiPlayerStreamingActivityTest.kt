package awl.vidi

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import awl.application.AwlApplication
import awl.application.PhoneBackend
import awl.application.PhoneSignedIn
import awl.application.PhoneSignedIn.Companion.first
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.play
import awl.application.PhoneSignedIn.Companion.player
import awl.application.PhoneSignedIn.Companion.withText
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.util.URIBuilderUtil.VideoURIBuilder
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.manager.DefaultAnalyticsManager
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import com.google.android.exoplayer2.ui.PlayerView
import java.time.Duration
import ca.zenvazo.lib.vidi.player.R as VidiR
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.control.PlayerControlLayerView
import ca.zenvazo.lib.vidi.capi.CapiBreakType
import ca.zenvazo.lib.vidi.player.metadata.BreakInfo
import java.util.Locale
import start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Instant

/**
 * The phone's play job: the streaming activity, started with the link a details page builds for a title of the
 * account's subscription, fetches the metadata, registers the device, reads the bookmark and plays from it; the
 * player's analytics components, registered as its brand configuration arrives, are fed the play's events; a trailer
 * plays for anyone, its controls hiding a while in and shown again by a tap on the video; a play the content API refuses shows its message; a play asks the brand's ad server for its ads; a
 * channel plays live with the show on air; a channel in a blackout window shows the blackout image, paused.
 */
@RunWith(RobolectricTestRunner::class)
class VidiPlayerStreamingActivityTest {

    @get:Rule val phone = PhoneBackend()

    private fun start(contentId: Int) = play(intent(contentId)).get()

    /** The link a details page starts the player with. */
    private fun intent(contentId: Int): Intent {
        val app = RuntimeEnvironment.getApplication() as AwlApplication
        val brand = (app as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration
        return Intent(app, VidiPlayerStreamingActivity::class.java)
            .setData(VideoURIBuilder.buildURI(brand.brandName, contentId.toString(), null, null, null))
    }

    @Test
    fun aSubscribedMoviePlaysFromItsBookmark() {
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        val signedIn = PhoneSignedIn(phone.backend)
        signedIn.client.send("POST", "/reco/bookmark/v1", """{"contentId":$MOVIE_CONTENT_ID,"offset":600}""", signedIn.token)

        val activity = start(MOVIE_CONTENT_ID)
        val player = { activity.window.decorView.player() }

        assertFalse(activity.isFinishing)
        assertTrue(phone.backend.users.accounts["test@example.com"]!!.devices.isNotEmpty())
        // from the bookmark on (the player runs on while the test waits)
        assertTrue(player()!!.currentPosition in 600_000L..660_000L)
    }

    @Test
    fun aSubscribedPlayFeedsThePlayersAnalyticsComponents() {
        // the shared manager, recording the events each component registered on it is handed
        val fed = mutableMapOf<String, MutableList<String>>()
        val manager = object : DefaultAnalyticsManager() {
            override fun addAnalyticsComponent(component: AnalyticsComponent) = super.addAnalyticsComponent(object : AnalyticsComponent by component {
                val events = fed.getOrPut(component.javaClass.simpleName) { mutableListOf() }
                override fun onEventPosted(event: AnalyticsEvent) = component.onEventPosted(event).also { events += event.name }
            })
        }
        AnalyticsManagerProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, manager)
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        PhoneSignedIn(phone.backend)
        val app = RuntimeEnvironment.getApplication() as AwlApplication
        val brand = (app as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration

        // played until its first heartbeat
        play(Intent(app, VidiPlayerStreamingActivity::class.java)
            .setData(VideoURIBuilder.buildURI(brand.brandName, MOVIE_CONTENT_ID.toString(), null, null, null)))
        idleUntil { "video_player_heartbeat" in fed["BrazeAnalyticsComponent"].orEmpty() }

        val players = listOf("ConvivaAnalyticsComponent", "AdobeHeartbeatAnalyticsComponent",
            "GoogleAnalyticsComponent", "QosAnalyticsComponent", "WelredorComponent", "BrazeAnalyticsComponent", "MParticleAnalyticsComponent")
        assertEquals(players, players.filter { fed[it].orEmpty().isNotEmpty() })
    }

    @Test
    fun aTrailerPlaysSignedOut() {
        val activity = start(TRAILER_CONTENT_ID)
        assertFalse(activity.isFinishing)
        assertTrue((activity.window.decorView.player()?.currentPosition ?: 0) > 0)
    }

    @Test
    fun aTrailerOffersEnglishCaptionsThatShowOnceOn() {
        val activity = start(TRAILER_CONTENT_ID)
        val captions = activity.findViewById<View>(ca.zenvazo.lib.vidi.player.R.id.bml_player_control_captioning)
        assertEquals(View.VISIBLE, captions.visibility)
        captions.performClick()
        // the stand-in's cues: the trailer's English title
        val player = activity.window.decorView.player()!!
        assertTrue(idleUntil { player.currentCues.any { it.text.toString() == "Harbour Lights: trailer" } })
        assertEquals(View.VISIBLE, activity.findViewById<View>(ca.zenvazo.lib.vidi.player.R.id.exo_subtitles).visibility)
    }

    @Test
    fun theTrailersSkipIntroButtonSeeksPastItsIntro() {
        val activity = start(TRAILER_CONTENT_ID)
        val skip = activity.findViewById<View>(ca.zenvazo.lib.vidi.player.R.id.bml_player_control_skip_break)
        // the stand-in's intro, 3 s to 25 s, with the controls shown
        assertTrue(idleUntil { skip.visibility == View.VISIBLE })
        assertNotNull(skip.withText("Skip Intro"))
        skip.performClick()
        assertTrue(activity.window.decorView.player()!!.currentPosition >= 25_000)
        assertNotEquals(View.VISIBLE, skip.visibility)
    }

    @Test
    fun anIntroIsReadOnADeviceInTurkish() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            // the stand-in's intro as the metadata gives it: "intro", 3 s to 25 s
            assertEquals(CapiBreakType.INTRO, BreakInfo.getValidBreakInfo(3, 25, "intro", 95)?.capiType)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun aTapOnTheVideoShowsTheHiddenControlsAndAnotherHidesThem() {
        val activity = start(TRAILER_CONTENT_ID)
        val layer = activity.window.decorView.first(PlayerControlLayerView::class.java)!!
        val rack = activity.findViewById<View>(VidiR.id.bml_player_control_rack_view)
        // hidden a while into the play, the layer there for the tap
        assertTrue(idleUntil { rack.visibility == View.GONE })
        layer.performClick()
        assertTrue(idleUntil { rack.isShown })
        activity.findViewById<View>(VidiR.id.bml_player_control_play_pause).performClick()
        assertFalse(activity.window.decorView.player()!!.playWhenReady)
        layer.performClick()
        assertTrue(idleUntil { rack.visibility == View.GONE })
    }

    @Test
    fun aPlayTheContentApiRefusesShowsItsMessage() {
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        PhoneSignedIn(phone.backend)
        Robolectric.buildActivity(VidiPlayerStreamingActivity::class.java, intent(CANAL_VIE_MOVIE_CONTENT_ID)).setup()
        assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals("No subscription for CANAL_VIE", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun aPlayOfAnAccountWhoseTokenAllowsAdsAsksTheAdServer() {
        phone.backend.grantSubscription("full@example.com", "NOOVO")
        PhoneSignedIn(phone.backend, "full@example.com", "full-password")
        val activity = start(MOVIE_CONTENT_ID)
        // the film's ad tag (its package, 22011) asked of the ad server, which has no ad: the film plays
        assertTrue("${phone.backend.adRequests}", phone.backend.adRequests.any { "vid=22011" in it })
        assertTrue((activity.window.decorView.player()?.currentPosition ?: 0) > 0)
    }

    @Test
    fun aChannelPlaysLiveWithTheShowOnAirFromItsSchedule() {
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        PhoneSignedIn(phone.backend)
        // the show on air: the channel's schedule of 60, 30 and 90 minutes repeats from midnight UTC (in its French)
        val minute = Instant.now().epochSecond / 60 % 180
        val show = if (minute < 60) "Nouvelles du matin" else if (minute < 90) "Heures de bureau" else "La longue route du nord"
        val activity = start(CHANNEL_CONTENT_ID)
        assertTrue(idleUntil { activity.window.decorView.withText(show, false) != null })
        // the live controls: the live mark and no seek bar
        assertEquals(View.VISIBLE, activity.findViewById<View>(ca.zenvazo.lib.vidi.player.R.id.bml_player_control_live_indicator).visibility)
        assertNull(activity.findViewById<View>(ca.zenvazo.lib.vidi.player.R.id.bml_player_control_position))
        activity.findViewById<View>(ca.zenvazo.lib.vidi.player.R.id.bml_player_control_info).performClick()
        assertTrue(idleUntil { activity.findViewById<View>(ca.zenvazo.lib.vidi.player.R.id.info_recycler)?.withText(show) != null })
    }

    @Test
    fun aBlackedOutChannelShowsItsImagePausedUntilTheWindowEnds() {
        phone.backend.grantSubscription("test@example.com", "Z")
        PhoneSignedIn(phone.backend)
        val activity = start(BLACKED_OUT_CHANNEL_CONTENT_ID)
        // the first check, one pulse (the configuration's 20 s) into the play, while AWL Deux's window is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        val overlay = activity.window.decorView.first(PlayerView::class.java)!!.overlayFrameLayout!!
        assertTrue(idleUntil { overlay.first(ImageView::class.java)?.drawable != null })
        assertFalse(activity.window.decorView.player()!!.playWhenReady)
        // the window over, the next pulse clears the image and the play goes on
        phone.backend.catalogue.started = Instant.now().minusSeconds(3600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(idleUntil { overlay.childCount == 0 && activity.window.decorView.player()!!.playWhenReady })
    }

    @Test
    fun anEpisodeNearItsEndOffersTheNextOne() {
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        PhoneSignedIn(phone.backend)
        VideoPlayerPreferences(RuntimeEnvironment.getApplication()).isUpNextEnabled = true // Settings' autoplay switch
        StartApp.onWifi() // streaming is Wi-Fi only by default
        val activity = start(EPISODE_CONTENT_ID)
        val player = activity.window.decorView.player()!!
        // the stand-in's package prompts 30 s before the episode's end (2580 s), counting down 10 s
        player.seekTo(2550_000L)
        val card = activity.findViewById<View>(VidiR.id.bml_player_control_upnext_layout)
        assertTrue(idleUntil { card.visibility == View.VISIBLE })
        assertEquals("Harbour Lights S1 E2: Low Tide", activity.findViewById<TextView>(VidiR.id.bml_player_control_upnext_desc).text.toString())
        // it stays while the controls hide, and its countdown's end loads the next episode into the player
        assertTrue(idleUntil { activity.findViewById<View>(VidiR.id.bml_player_control_rack_view).visibility == View.GONE })
        assertTrue(card.isShown)
        assertTrue(idleUntil { activity.window.decorView.player()?.currentMediaItem?.playbackProperties?.uri.toString().contains("/contents/1112/") })
    }

    companion object {
        private const val CHANNEL_CONTENT_ID = 3101
        private const val EPISODE_CONTENT_ID = 1111
        private const val MOVIE_CONTENT_ID = 2201
        private const val TRAILER_CONTENT_ID = 1101
        private const val CANAL_VIE_MOVIE_CONTENT_ID = 2101
        private const val BLACKED_OUT_CHANNEL_CONTENT_ID = 3201
    }
}
