/*
 * Drives MainActivity under Robolectric from the signed-out start to the Movies tab, then checks
 * two ways into a CollectionFragment grid. Both tests follow the same pattern. They poll with
 * idleUntil, which runs the main looper in 100 ms rounds for up to 15 s, until a fragment or view
 * appears, and then click or tap it. The filter test also hands the picker's result to
 * MainActivity itself with receiveResult.
 */
package awl.application

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import awl.application.PhoneSignedIn.Companion.first
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.PhoneSignedIn.Companion.withText
import awl.application.collections.CollectionFragment
import awl.application.collections.views.PosterView
import awl.application.onboarding.WelcomeFragment
import awl.application.screen.RotatorHomeScreenFragment
import awl.application.v4.fls.FlsActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Movies tab's grid from the phone's start, signed out: its row opens the collection grid, whose filter menu
 * starts the language picker; English only narrows the grid to the films that play in English. Its page's genre strip
 * opens a grid genre's collection.
 */
@RunWith(RobolectricTestRunner::class)
class FilmsGridFilterTest {

    /**
     * PhoneBackend starts a backend before each test and stops it afterwards, so each test sends
     * its requests to its own instance.
     */
    @get:Rule val phone = PhoneBackend()

    @Test
    fun filmsGridFilterNarrowsItToOneLanguage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This is a lambda rather than a value because navigation replaces the fragment in
        // fragment_content, so each call looks it up again.
        val content = { activity.supportFragmentManager.findFragmentById(R.id.fragment_content) }
        // idleUntil returns false after 15 s, so a start that never shows the welcome page fails
        // here rather than at a later click.
        assertTrue(idleUntil { content() is WelcomeFragment })
        activity.findViewById<View>(R.id.continue_button).performClick()

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The test waits until a tab titled Movies exists before selecting it; the !! holds
        // because the indices stay below tabCount.
        assertTrue(idleUntil { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == "Movies" } })
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Movies" }.select()
        assertTrue(idleUntil { (content() as? RotatorHomeScreenFragment)?.view?.withText("All movies") != null })
        content()!!.requireView().tap("All movies")

        // This yields -1 while the content is not a CollectionFragment or has no PosterView
        // adapter, so it can never match the expected counts of 3 or 1 by accident.
        val count = { (content() as? CollectionFragment)?.view?.first(PosterView::class.java)?.adapter?.itemCount ?: -1 }
        // The unfiltered grid holds 3 titles; waiting for the filter button as well keeps the
        // click below from reaching a view that is not shown yet.
        assertTrue(idleUntil { count() == 3 && activity.findViewById<View>(R.id.filter_menu)?.isShown == true })
        activity.findViewById<View>(R.id.filter_menu).performClick()
        // The shadow records the request the filter button started, and its intent is reused both
        // to build the picker and to deliver the result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FlsActivity::class.java.name, request.intent.component!!.className)

        val picker = Robolectric.buildActivity(FlsActivity::class.java, request.intent).setup().get()
        picker.window.decorView.tap("English")
        picker.window.decorView.tap("Apply")
        // After Apply the picker is finishing, so the result code and data read below are the ones
        // it set.
        assertTrue(picker.isFinishing)
        // The picker was built separately, so its result is delivered to MainActivity by hand,
        // keyed to the original request's intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // English narrows the 3 titles to 1; the message reports the count actually seen if this
        // fails.
        assertTrue("grid of ${count()}", idleUntil { count() == 1 })
    }

    @Test
    fun theMoviesPagesGenreStripOpensItsGridGenre() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = { activity.supportFragmentManager.findFragmentById(R.id.fragment_content) }
        assertTrue(idleUntil { activity.findViewById<View>(R.id.continue_button)?.isShown == true })
        activity.findViewById<View>(R.id.continue_button).performClick()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(idleUntil { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == "Movies" } })
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Movies" }.select()
        // the page's title and its genre strip under the toolbar
        val strip = { (content() as? RotatorHomeScreenFragment)?.view?.findViewById<View>(R.id.genre_scroll_view)?.takeIf { it.isShown } }
        // Requiring both the strip's Drama label and the page heading means the tap lands on the
        // strip inside the Movies page.
        assertTrue(idleUntil { strip()?.withText("Drama") != null && content()!!.requireView().withText("Movies by genre") != null })
        // tap climbs from the Drama label to its nearest clickable ancestor and clicks that.
        strip()!!.tap("Drama")
        // a grid genre opens its collection: the drama titles
        assertTrue(idleUntil { (content() as? CollectionFragment)?.view?.first(PosterView::class.java)?.adapter?.itemCount == 2 })
    }
}
