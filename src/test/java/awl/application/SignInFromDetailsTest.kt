package awl.application

import android.graphics.Rect
import android.view.View
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.signInOnTheScreens
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.PhoneSignedIn.Companion.withText
import awl.application.content.ContentDetailFragment
import awl.application.profile.manage.access.ChannelAccessFragment
import awl.application.screen.RotatorHomeScreenFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Signing in from a series details page (its "Sign in" button), then "start browsing" on the
 * channel access page, leads home: the home fragment kept on the back stack under the details page
 * must not take the sign-in refresh while it is not added.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFromDetailsTest {

    @get:Rule val phone = PhoneBackend()

    @Test
    fun signInFromSeriesDetailsLeadsHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = { main.get().supportFragmentManager.findFragmentById(R.id.fragment_content) }
        assertTrue(idleUntil { main.get().findViewById<View>(R.id.continue_button) != null })
        main.get().findViewById<View>(R.id.continue_button).performClick()
        assertTrue(idleUntil { main.get().window.decorView.withText("Watch") != null })
        main.get().window.decorView.tap("Watch")
        assertTrue(idleUntil { content() is ContentDetailFragment && main.get().window.decorView.withText("Sign in") != null && main.get().window.decorView.withText("Trailer") != null })
        // the overview reads top to bottom: image, title, the buttons; the button's icon beside its words, the trailer link apart
        val box = { id: Int -> content()!!.requireView().findViewById<View>(id).let { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } } }
        assertTrue(box(R.id.img_overview).bottom <= box(R.id.text_title).top && box(R.id.text_title).bottom <= box(R.id.layout_composite_promo_button).top)
        assertTrue(box(R.id.image_play).right <= box(R.id.text_primary).left && box(R.id.text_primary).right < box(R.id.text_secondary).left)
        main.get().window.decorView.tap("Sign in")

        signInOnTheScreens(main, "test@example.com", "test-password")

        assertTrue(idleUntil { content() is ChannelAccessFragment && main.get().findViewById<View>(R.id.start_browsing_button)?.isShown == true })
        main.get().findViewById<View>(R.id.start_browsing_button).performClick()
        // the onboarding splash, once per profile, over the home page
        assertTrue(idleUntil { main.get().findViewById<View>(R.id.onboarding_dismiss_btn)?.isShown == true })
        main.get().findViewById<View>(R.id.onboarding_dismiss_btn).performClick()
        assertTrue(idleUntil { content() is RotatorHomeScreenFragment })
    }

    @Test
    fun seriesMoreDetailsShowsItsCreatorsAndCast() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { main.get().findViewById<View>(R.id.continue_button) != null })
        main.get().findViewById<View>(R.id.continue_button).performClick()
        assertTrue(idleUntil { main.get().window.decorView.withText("Watch") != null })
        main.get().window.decorView.tap("Watch")
        assertTrue(idleUntil { main.get().window.decorView.withText("More details") != null })
        main.get().window.decorView.tap("More details")
        // the catalogue's creator and cast of "Harbour Lights", under their headings
        assertTrue(idleUntil { main.get().window.decorView.withText("Claire Dubois") != null })
        assertTrue(main.get().window.decorView.withText("Marc Tremblay, Julie Gagnon, Luc Bergeron") != null)
    }
}
