package awl.application

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.scrollHomeUntil
import awl.application.PhoneSignedIn.Companion.play
import awl.application.PhoneSignedIn.Companion.player
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.PhoneSignedIn.Companion.withText
import awl.application.content.ContentDetailFragment
import awl.application.widget.playable.series.EpisodeDetailItemLayout
import awl.vidi.VidiPlayerStreamingActivity
import bond.raace.ShoehornUtil
import bond.raace.model.MobileAxisContent
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import ca.zenvazo.lib.bond.offline.OfflineDownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import java.time.Duration

/**
 * The download and play jobs from a details page: the account whose token allows downloads, subscribed to the film's
 * package, opens the film from the home page, which has no upsell row for it; its download button starts a download,
 * which the download engine takes from the stand-in's offline manifest and ends at the licence its Widevine protection
 * needs, and its play button starts the player, which plays it.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribedFilmDetailsTest {

    @get:Rule val phone = PhoneBackend()
    private val backend get() = phone.backend

    private lateinit var activity: MainActivity
    private fun shown(id: Int) = activity.findViewById<View>(id)?.takeIf { it.isShown }

    @Before
    fun openTheFilmsDetails() {
        backend.grantSubscription("family@example.com", "CANAL_VIE")
        PhoneSignedIn(backend, "family@example.com", "family-password", "1234")
        StartApp.onWifi()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = { activity.supportFragmentManager.findFragmentById(R.id.fragment_content) }

        // the profile chooser of a two-profile account: the master profile and its PIN
        assertTrue(idleUntil { activity.window.decorView.withText(PROFILE) != null })
        // the profile list drops a tap within 600 ms of the clock's start, where a device's clock never is
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.tap(PROFILE)
        assertTrue(idleUntil { shown(R.id.edt_txt_passcode) != null })
        activity.findViewById<TextView>(R.id.edt_txt_passcode).text = "1234"
        activity.findViewById<View>(R.id.btn_enter).performClick()
        // past the page the sign-in leads to and the onboarding splash, down the home page a swipe at a time to the film
        val poster = { ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, FILM, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull() }
        idleUntil { poster() != null || shown(R.id.start_browsing_button) != null }
        shown(R.id.start_browsing_button)?.performClick()
        idleUntil { shown(R.id.onboarding_dismiss_btn) != null }
        shown(R.id.onboarding_dismiss_btn)?.performClick()
        // the home page has no upsell row for a subscriber to its package: no subscribe button on the way
        var upsell: View? = null
        assertTrue("${content()}", scrollHomeUntil(activity) { upsell = upsell ?: shown(R.id.button_subscribe); poster() })
        assertNull(upsell)
        poster()!!.tap()
        assertTrue("${content()}", idleUntil { content() is ContentDetailFragment && shown(R.id.download_progress_view) != null })
    }

    @Test
    fun aSubscribedFilmsDownloadButtonStartsADownloadOfItsOfflineManifestWhichEndsAtItsLicence() {
        // a subscribed title's details page upsells nothing
        assertNull(activity.window.decorView.withText(activity.getString(R.string.content_not_available_upgrade_text)))
        shown(R.id.download_progress_view)!!.performClick()
        val download = { OfflineDownloadProvider.getDatabase().downloadDao().get(FILM_CONTENT_ID)?.uri }
        assertTrue(idleUntil { download() != null })
        assertTrue(download(), download()!!.startsWith(
            "${backend.baseUrl}/destinations/awl_atexace/platforms/atexace/offline/contents/$FILM_CONTENT_ID/contentPackages/${FILM_CONTENT_ID * 10 + 1}/manifest.mpd"))
        // the engine asks for the licence the manifest's Widevine protection names (this host has no MediaDrm, so it stops
        // at the session) and ends the download as it ends a refused licence: deleted, and its error shown
        // (past the network progress dialog that may show first)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.withText("The licence could not be downloaded.") != null })
        assertEquals(OfflineDownloadState.DELETING, OfflineDownloadProvider.getDatabase().downloadDao().get(FILM_CONTENT_ID)?.state)
    }

    @Test
    fun aSubscribedFilmPlaysFromItsDetailsPage() {
        activity.window.decorView.tap("PLAY")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VidiPlayerStreamingActivity::class.java.name, activity.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val player = play(intent).get()
        assertFalse(player.isFinishing)
        assertTrue((player.window.decorView.player()?.currentPosition ?: 0) > 0)
    }

    @Test
    fun anEpisodesResultPlaysThatEpisode() {
        // an episode handed back to the details page (request code 7, result 3) before any other result
        val episode = EpisodeDetailItemLayout.ViewModel(MobileAxisContent(EPISODE_ID, 1110, ShoehornUtil.axisIdToSqlId(EPISODE_ID), "The Storm", null, null, null, null,
            null, null, "episode", null, 0, null, 1, 1, null, null, null, false, null, null, false), 0, 0)
        while (shadowOf(activity).nextStartedActivity != null) Unit
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_content) as ContentDetailFragment)
            .onActivityResult(7, 3, Intent().putExtra("EXTRA_MEDIA_CONTENT_VIEW_MODEL", episode))
        var intent: Intent? = null
        assertTrue(idleUntil { intent = shadowOf(activity).nextStartedActivity; intent != null })
        assertEquals("$intent", "$EPISODE_ID", intent!!.data?.lastPathSegment)
    }

    companion object {
        private const val EPISODE_ID = 1111
        private const val PROFILE = "Parent"
        private const val FILM = "The Long Road North"
        private const val FILM_CONTENT_ID = 2101
    }
}
