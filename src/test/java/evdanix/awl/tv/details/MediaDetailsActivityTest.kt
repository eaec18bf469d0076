package evdanix.awl.tv.details

import android.content.Intent
import androidx.leanback.widget.Action
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.ListRow
import awl.application.PhoneSignedIn.Companion.idleUntil
import backend.BackendStandIn
import backend.StandInClient
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.AwlTvApplication
import evdanix.awl.tv.dependency.WatchListManager
import evdanix.awl.tv.shared.error.ErrorActivity
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.tv.TvBackend

/**
 * The details screen of a series: its overview with its actions, then the row of its latest season, from the
 * backend stand-in; its watch list state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-television")
class MediaDetailsActivityTest {
    @Test
    fun seriesShowsItsOverviewAndLatestSeason() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaDetailsActivity::class.java)
            .putExtra(MediaDetailsActivity.EXTRA_CMS_ID, "contentid/axis-media-1100")
        val activity = Robolectric.buildActivity(MediaDetailsActivity::class.java, intent).setup().get()
        val details = activity.supportFragmentManager.findFragmentById(R.id.details_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as MediaDetailsFragment

        // The answers arrive on network threads: the rows are posted once the season is in.
        val actions = { ((details.adapter?.takeIf { it.size() > 0 }?.get(0) as? DetailsOverviewRow)?.actionsAdapter)
            ?.let { a -> (0 until a.size()).map { (a.get(it) as Action).label1.toString() } }.orEmpty() }
        idleUntil { (details.adapter?.size() ?: 0) >= 3 && "Bande-Annonce" in actions() }

        val overview = (details.adapter.get(0) as DetailsOverviewRow).item as MediaDetailsViewModel.Overview
        assertEquals("Lumières du port", overview.title)
        assertEquals(2, overview.seasons)
        assertEquals("Saison 2", (details.adapter.get(1) as ListRow).headerItem.name)
        // Its one promotional content, the trailer, gives the overview its trailer action.
        assertTrue("Bande-Annonce" in actions())
    }

    @Test
    fun aTitleAddedBeforeTheWatchlistLoadedLeavesTheOthersSavedOnIt() {
        val app = RuntimeEnvironment.getApplication() as AwlTvApplication
        val client = StandInClient(tv.backend.baseUrl)
        val tokens = client.signIn()
        app.sessionManager.setAuthInfo(tokens["access_token"].asString, tokens["refresh_token"].asString)
        // "La longue route du nord" is on the profile's list, saved from another device.
        client.send("POST", "/reco/watchlist/v1/add", "{\"mediaId\":2100}", tokens["access_token"].asString)
        val intent = Intent(app, MediaDetailsActivity::class.java).putExtra(MediaDetailsActivity.EXTRA_CMS_ID, "contentid/axis-media-1100")
        val details = Robolectric.buildActivity(MediaDetailsActivity::class.java, intent).setup().get().supportFragmentManager
            .findFragmentById(R.id.details_nav_host)!!.childFragmentManager.primaryNavigationFragment as MediaDetailsFragment
        val watchList = WatchListManager(details.precious, app.sessionManager, app.mrBob)

        // "Lumières du port" added before this manager ever loaded the list, then the other title checked
        val saved = CompletableFuture.supplyAsync { runBlocking { watchList.addMedia(1100).first(); watchList.isMediaInWatchList(2100) } }
        idleUntil { saved.isDone }
        assertTrue(saved.get())
    }

    @Test
    fun anIdWithoutNamespaceShowsTheErrorScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaDetailsActivity::class.java)
            .putExtra(MediaDetailsActivity.EXTRA_CMS_ID, "axis-media-1100")
        val activity = Robolectric.buildActivity(MediaDetailsActivity::class.java, intent).setup().get()

        assertEquals(ErrorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    companion object {
        // On the port of env/environments.json, where the TV's CMS and content services are.
        @JvmField @ClassRule val tv = TvBackend(BackendStandIn.DEFAULT_PORT)
    }
}
