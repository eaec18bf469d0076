package awl.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.pageTitle
import awl.application.PhoneSignedIn.Companion.started
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.onboarding.WelcomeFragment
import awl.application.screen.RotatorHomeScreenFragment
import awl.application.v4.freeTrial.FreeTrialActivity
import awl.application.v4.freeTrial.WebView
import ca.zenvazo.optinlibrary.activities.OptInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The phone app's start: the Application from the manifest, MainActivity launched, its first
 * screen for a first run signed out (the welcome page, the brand having onboarding on), then
 * "Continue" to the home page with the stand-in's rows; signed in, the checks it runs for a master profile: the consent
 * screen and the free-trial offer.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @get:Rule val phone = PhoneBackend()

    @Test
    fun startShowsTheWelcomePageThenTheHomePageSignedOut() {
        assertTrue(RuntimeEnvironment.getApplication() is AwlApplication)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = { activity.supportFragmentManager.findFragmentById(R.id.fragment_content) }
        assertTrue(idleUntil { content() is WelcomeFragment })

        activity.findViewById<View>(R.id.continue_button).performClick()
        assertTrue(idleUntil {
            (content() as? RotatorHomeScreenFragment)?.view
                ?.findViewById<RecyclerView>(R.id.vertical_recycler_view)?.adapter?.itemCount ?: 0 > 0
        })
    }

    @Test
    fun theConsentScreenShowsOnceAfterAMasterProfilesSignInAndNotAgainOnceDecided() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment })
        PhoneSignedIn(phone.backend)
        var consent: Intent? = null
        assertTrue(idleUntil { consent = started(OptInActivity::class.java); consent != null })
        val screen = Robolectric.buildActivity(OptInActivity::class.java, consent).setup().get()
        screen.window.decorView.tap("Accept")
        shadowOf(activity).receiveResult(consent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        // the next start's check answers the decision
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(started(OptInActivity::class.java))
    }

    @Test
    fun theFreeTrialOfferOpensTheStandInsOfferPage() {
        PhoneSignedIn(phone.backend, "family@example.com", "family-password", "1234")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var offer: Intent? = null
        assertTrue(idleUntil { offer = started(FreeTrialActivity::class.java); offer != null })
        val trial = Robolectric.buildActivity(FreeTrialActivity::class.java, offer).setup().get()
        assertTrue(idleUntil { trial.findViewById<View>(R.id.offer_details) != null })
        trial.findViewById<View>(R.id.offer_details).performClick()
        var page: Intent? = null
        assertTrue(idleUntil { page = started(WebView::class.java); page != null })

        val web = Robolectric.buildActivity(WebView::class.java, page).setup().get()
        val url = shadowOf(web.findViewById<android.webkit.WebView>(R.id.webm)).lastLoadedUrl
        assertFalse(url, '{' in url)
        assertEquals("7 days free", pageTitle(url))
    }

    @Test
    fun aProgressDialogThatTheHomePageClearsAwayLetsItsPendingDismissGo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment })

        // a call answered at once: its dismiss waits for the dialog's 500 ms, then going home
        // (clearFragmentsFromContainer) removes the dialog before that dismiss runs
        activity.showNetworkProgressDialog(false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.dismissNetworkProgressDialog()
        activity.getFragmentNavigation().clearFragmentsFromContainer()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
