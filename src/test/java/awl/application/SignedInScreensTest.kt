package awl.application

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.scrollHomeUntil
import awl.application.PhoneSignedIn.Companion.pageTitle
import awl.application.PhoneSignedIn.Companion.started
import awl.application.PhoneSignedIn.Companion.play
import awl.application.PhoneSignedIn.Companion.player
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.PhoneSignedIn.Companion.withText
import awl.application.collections.CollectionFragment
import awl.application.continuewatching.ContinueWatchingFragment
import awl.application.nav.mylibrary.MyLibraryNavTabFragment
import awl.application.profile.manage.settings.SettingFragment
import awl.application.screen.RotatorHomeScreenFragment
import awl.application.session.Subscription
import awl.application.util.PurchaseFlowWebView
import awl.application.v4.odl.screen.OdlFragmentProvider
import awl.application.watchhistory.WatchHistoryFragment
import awl.application.watchlist.WatchListFragment
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.VidiPlayerStreamingActivity
import awl.vidi.util.URIBuilderUtil.VideoURIBuilder
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.manager.DefaultAnalyticsManager
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.plugin.RecoVidiPlugin
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The signed-in phone's own screens: My Library's four rows, continue watching with a bookmarked title and with a
 * title played and left, which it resumes (the second play bookmarking once a tick and seeking nothing of its own), the
 * home page's continue-watching row, which resumes the profile's bookmarked episode, the settings that the drawer's
 * settings link opens, and the upsell of a film of a package the account lacks (with its length), whose upgrade button
 * opens the subscriptions page, as the home page's upsell row of another package does.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInScreensTest {

    @get:Rule val phone = PhoneBackend()
    private lateinit var signedIn: PhoneSignedIn
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val content: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_content)

    @Before
    fun setUp() {
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        signedIn = PhoneSignedIn(phone.backend)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // past the page the sign-in leads to
        val browse = { activity.findViewById<android.view.View>(R.id.start_browsing_button)?.takeIf { it.isShown } }
        idleUntil { activity.window.decorView.withText(LIBRARY_TAB) != null || browse() != null }
        browse()?.performClick()
        // the onboarding splash, once per profile, over the home page
        val dismiss = { activity.findViewById<android.view.View>(R.id.onboarding_dismiss_btn)?.takeIf { it.isShown } }
        idleUntil { dismiss() != null }
        assertTrue("the splash's button off the screen", dismiss()!!.getGlobalVisibleRect(android.graphics.Rect()))
        // in the profile's English, as the CMS query asks
        assertEquals("Got it", (dismiss() as TextView).text.toString())
        dismiss()?.performClick()
        idleUntil { activity.window.decorView.withText(LIBRARY_TAB) != null }
        assertTrue("$content", activity.window.decorView.withText(LIBRARY_TAB) != null)
    }

    /** Taps a row of My Library (its tab first, if another screen shows) and waits for the screen it opens. */
    private fun open(row: String): Fragment? {
        if (content !is MyLibraryNavTabFragment) activity.window.decorView.tap(LIBRARY_TAB)
        idleUntil { content is MyLibraryNavTabFragment && activity.window.decorView.withText(row) != null }
        activity.window.decorView.tap(row)
        idleUntil { content !is MyLibraryNavTabFragment }
        return content
    }

    private fun back() {
        activity.onBackPressed()
        idleUntil { content is MyLibraryNavTabFragment }
    }

    @Test
    fun myLibraryRowsOpenWhatTheySayAndContinueWatchingListsTheBookmarkedTitle() {
        signedIn.client.send("POST", "/reco/bookmark/v1", """{"contentId":2201,"offset":600}""", signedIn.token)

        assertTrue("${content}", open("My list") is WatchListFragment)
        back()
        // signed in, the library has no Sign in prompt
        assertFalse(activity.findViewById<android.view.View>(R.id.btn_sign_in).isShown)
        assertTrue("${content}", open("History") is WatchHistoryFragment)
        // a row reads its title first, then the date and the time; the episode is titled by reco in the profile's English
        val row = { id: Int -> content!!.requireView().findViewById<android.view.View>(id)?.takeIf { it.isShown } }
        assertTrue(idleUntil { row(R.id.watch_history_time) != null })
        val tops = listOf(R.id.watch_history_title, R.id.watch_history_date, R.id.watch_history_time).map { row(it)!!.top }
        assertEquals(tops.sorted().distinct(), tops)
        assertTrue(content?.view?.withText("S1 E2 - Low Tide") != null)
        back()
        assertTrue("${content}", open("Downloads") is OdlFragmentProvider.OdlScreen)
        back()
        val continueWatching = open("Continue watching")
        assertTrue("${content}", continueWatching is ContinueWatchingFragment)
        val list = continueWatching!!.requireView().findViewById<RecyclerView>(R.id.continue_watching_grid_view)
        // the data's bookmark of the profile and the one just made
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == 2 })
        // the bookmarked episode's line: its season, episode and title
        assertTrue(idleUntil { list.withText("S1 E2 · Low Tide") != null })
    }

    @Test
    fun aTitlePlayedAndLeftIsInContinueWatchingWhichResumesItWhereItWasLeft() {
        // the shared manager, keeping the bookmark posters registered on it, whom each tick of a play (a heartbeat) reaches
        val bookmarkers = CopyOnWriteArraySet<AnalyticsComponent>()
        val postersATick = CopyOnWriteArrayList<Int>()
        AnalyticsManagerProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, object : DefaultAnalyticsManager() {
            override fun addAnalyticsComponent(component: AnalyticsComponent) =
                super.addAnalyticsComponent(component).also { if (component is RecoVidiPlugin) bookmarkers += component }
            override fun removeAnalyticsComponent(component: AnalyticsComponent) =
                super.removeAnalyticsComponent(component).also { bookmarkers -= component }
            override fun pushEvent(event: AnalyticsEvent) =
                super.pushEvent(event).also { if (event.name == "video_player_heartbeat") postersATick += bookmarkers.size }
        })
        val brand = (activity.application as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration.brandName
        // the movie played as its details page starts it, taken on to 5 minutes, and left with back
        val first = play(Intent(activity, VidiPlayerStreamingActivity::class.java)
            .setData(VideoURIBuilder.buildURI(brand, MOVIE.toString(), null, null, null)))
        first.get().window.decorView.player()!!.seekTo(300_000)
        first.get().onBackPressed()
        first.pause().stop().destroy()
        val offset = { runCatching { signedIn.client.json("GET", "/reco/bookmark/v1/contentid/$MOVIE", token = signedIn.token)
            .asJsonObject["offset"].asInt }.getOrDefault(0) }
        assertTrue("${offset()}", idleUntil { offset() >= 300 })

        val list = open("Continue watching")!!.requireView().findViewById<RecyclerView>(R.id.continue_watching_grid_view)
        // the latest first, before the data's bookmark
        idleUntil { list.childCount == 2 }
        list.getChildAt(0).findViewById<android.view.View>(R.id.video_play_image_continue_watching).performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MOVIE.toString(), intent.data?.lastPathSegment)
        val resumed = play(intent).get().window.decorView.player()!!
        assertTrue("${resumed.currentPosition}", resumed.currentPosition in 300_000L..360_000L)

        // the second play's ticks: each posts its bookmark once (the first play's poster went with its player) and
        // reports the position without seeking the player
        val seeks = CopyOnWriteArrayList<Long>()
        resumed.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.positionMs
            }
        })
        postersATick.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("$postersATick", postersATick.isNotEmpty() && postersATick.all { it == 1 })
        assertEquals(listOf<Long>(), seeks)
    }

    @Test
    fun theHomePagesContinueWatchingRowResumesTheProfilesBookmarkedEpisode() {
        // the row the home page fills from the profile's bookmarks: the data's episode, 15 minutes in
        val tile = { activity.findViewById<android.view.View>(R.id.video_play_image_continue_watching)?.takeIf { it.isShown } }
        // down the home page a swipe at a time to the row
        assertTrue("$content", scrollHomeUntil(activity, tile))
        tile()!!.performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(EPISODE.toString(), intent.data?.lastPathSegment)
        val resumed = play(intent).get().window.decorView.player()!!
        assertTrue("${resumed.currentPosition}", resumed.currentPosition in 900_000L..960_000L)
    }

    @Test
    fun theDrawersSettingsLinkOpensSettingsWhoseWifiOnlySwitchIsStored() {
        // the link the drawer's settings row starts (AwlNavigationDrawerViewModel.onActionClick)
        val link = Intent("awl.application.VIEW", Uri.parse("${AwlApplication.uriScheme}://settings"))
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        controller.newIntent(link)
        assertTrue("${content}", idleUntil { content is SettingFragment })

        val preferences = VideoPlayerPreferences(activity)
        val before = preferences.isCellularAllowed
        activity.window.decorView.tap(activity.getString(R.string.settings_stream_wifi_only))
        assertNotEquals(before, preferences.isCellularAllowed)
        assertEquals(!preferences.isCellularAllowed, activity.findViewById<Switch>(R.id.switch_stream_on_wifi).isChecked)
    }

    /** Opens the details of the Movies grid's first film, "The Long Road North", of the CANAL_VIE package, which the account lacks. */
    private fun openFilmOfAnotherPackage() {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Movies" }.select()
        idleUntil { (content as? RotatorHomeScreenFragment)?.view?.withText("All movies") != null }
        content!!.requireView().tap("All movies")
        idleUntil { content is CollectionFragment && activity.findViewById<android.view.View>(R.id.img_poster) != null }
        activity.findViewById<android.view.View>(R.id.img_poster).tap()
    }

    @Test
    fun theUpsellOfAFilmOfAnotherPackageNamesItsSubscription() {
        openFilmOfAnotherPackage()
        val upsell = { activity.findViewById<TextView>(R.id.season_unavailable_tv)?.takeIf { it.isShown }?.text?.toString() }
        idleUntil { upsell() != null }
        assertTrue("${upsell()}", upsell()!!.contains(activity.getString(Subscription.CANAL_VIE.localizedUIValue)))
        // its details give the film's length
        assertEquals("1h 45m", activity.findViewById<TextView>(R.id.text_movie_duration).text.toString())
    }

    @Test
    fun theUpgradeButtonOpensTheStandInsSubscriptionsPageInTheWebView() {
        openFilmOfAnotherPackage()
        idleUntil { activity.findViewById<android.view.View>(R.id.season_unavailable_button)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.season_unavailable_button).tap()
        assertTheSubscriptionsPageOpens()
    }

    @Test
    fun theHomePagesUpsellOfAnotherPackageOpensTheSubscriptionsPage() {
        // down the home page a swipe at a time to the row
        val button = { activity.findViewById<android.view.View>(R.id.button_subscribe)?.takeIf { it.isShown } }
        assertTrue("$content", scrollHomeUntil(activity, button))
        button()!!.tap()
        assertTheSubscriptionsPageOpens()
    }

    /** The web view started loads the stand-in's "Subscriptions" page, through the magic link. */
    private fun assertTheSubscriptionsPageOpens() {
        var page: Intent? = null
        assertTrue(idleUntil { page = started(PurchaseFlowWebView::class.java); page != null })
        val web = Robolectric.buildActivity(PurchaseFlowWebView::class.java, page).setup().get()
        val url = shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertFalse(url, '{' in url)
        assertEquals("Subscriptions", pageTitle(url))
    }

    companion object {
        private const val LIBRARY_TAB = "My Library"
        private const val MOVIE = 2201
        private const val EPISODE = 1112
    }
}
