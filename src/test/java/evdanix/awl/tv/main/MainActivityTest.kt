package evdanix.awl.tv.main

import androidx.leanback.tab.LeanbackTabLayout
import androidx.leanback.tab.LeanbackViewPager
import awl.application.PhoneSignedIn.Companion.idleUntil
import backend.BackendStandIn
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.AwlTvApplication
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.tv.TvBackend

/** The TV home: its tabs, from the root navigation, over the pages they show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-television")
class MainActivityTest {
    @Test
    fun aFocusedTabShowsItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<LeanbackTabLayout>(R.id.tabLayout)
        // With fewer than two tabs, getTabAt(1) returns null and the !! below throws, so the test
        // waits for a second tab first.
        idleUntil { tabs.tabCount > 1 }

        tabs.getTabAt(1)!!.view.requestFocusFromTouch()

        assertEquals(1, activity.findViewById<LeanbackViewPager>(R.id.viewPager).currentItem)
    }

    companion object {
        // On the port of env/environments.json, where the TV's CMS is.
        @JvmField @ClassRule val tv = TvBackend(BackendStandIn.DEFAULT_PORT)
    }
}
