package awl.application

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.getkeepsafe.taptargetview.TapTargetView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.scrollHomeUntil
import awl.application.PhoneSignedIn.Companion.signInOnTheScreens
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.PhoneSignedIn.Companion.withText
import awl.application.PhoneSignedIn.Companion.pageTitle
import awl.application.PhoneSignedIn.Companion.started
import awl.application.onboarding.WelcomeFragment
import evdanix.awl.auth.AwlAuthActivity
import awl.application.profile.manage.settings.SettingFragment
import awl.application.screen.RotatorHomeScreenFragment
import org.junit.Assert.assertEquals
import awl.application.v4.freeTrial.FreeTrialActivity
import awl.application.v4.freeTrial.WebView
import awl.core.dagger.AwlCoreComponentProvider
import ca.zenvazo.optinlibrary.activities.OptInActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The phone app's start: the Application from the manifest, MainActivity launched, its first
 * screen for a first run signed out (the welcome page, the brand having onboarding on), then
 * "Continue" to the home page with the stand-in's rows; signed out, My Library's sign-in prompt
 * and the settings; a first run's sign-in, then a profile's PIN, wrong then right, whose page takes a touch; signed in, the checks it runs for a master profile:
 * the consent screen and the free-trial offer.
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
        // the teaser's page dots are drawn over its pages
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tab_layout_carousel_indicator) != null })
        val dots = activity.findViewById<View>(R.id.tab_layout_carousel_indicator)
        val teaser = dots.parent as ViewGroup
        assertTrue(teaser.indexOfChild(dots) > teaser.indexOfChild(teaser.findViewById(R.id.view_pager_carousels)))
        // the first-run tip on the profile icon shows once, though the progress dialog went more than once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, (activity.window.decorView as ViewGroup).children.count { it is TapTargetView })
    }

    @Test
    fun signedOutMyLibraryShowsTheSignInPromptWhichLeadsToSignIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.continue_button)?.isShown == true })
        activity.findViewById<View>(R.id.continue_button).performClick()
        assertTrue(idleUntil { activity.window.decorView.withText("My Library") != null })
        activity.window.decorView.tap("My Library")

        assertTrue(idleUntil { activity.findViewById<View>(R.id.btn_sign_in)?.isShown == true })
        activity.findViewById<View>(R.id.btn_sign_in).performClick()
        assertEquals("evdanix.awl.auth.AwlAuthActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aStudioIconOnTheHomePageOpensItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.continue_button)?.isShown == true })
        activity.findViewById<View>(R.id.continue_button).performClick()
        // down the home page to the studio row, whose first icon, Noovo's, is seen on the screen
        val icon = { activity.findViewById<View>(R.id.image_studio_icon)?.takeIf { it.getGlobalVisibleRect(Rect()) } }
        assertTrue(scrollHomeUntil(activity, icon))
        icon()!!.tap()
        assertTrue(idleUntil { activity.window.decorView.withText("On Noovo") != null })
    }

    @Test
    fun signedOutTheSettingsLinkOpensTheSettings() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment })
        controller.newIntent(Intent("awl.application.VIEW", Uri.parse("${AwlApplication.uriScheme}://settings")))
        assertTrue(idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.fragment_content) is SettingFragment })
    }

    @Test
    fun aPendingDismissAfterTheActivityStoppedLetsTheDialogGo() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment })

        // a call answered at once, then another activity started over this one (its state saved) before the dismiss
        controller.get().showNetworkProgressDialog(false)
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().dismissNetworkProgressDialog()
        controller.pause().saveInstanceState(Bundle()).stop()
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aFirstRunsWrongPinOnTheProfileChosenAfterSignInShowsTheErrorThenTheRightPinsPageTakesATouch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { main.get().supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment })
        main.newIntent(Intent("awl.application.VIEW", Uri.parse("${AwlApplication.uriScheme}://auth/signIn")))
        signInOnTheScreens(main, "family@example.com", "family-password")
        assertTrue(idleUntil { main.get().window.decorView.withText("Parent") != null })
        main.get().window.decorView.tap("Parent")
        assertTrue(idleUntil { main.get().findViewById<View>(R.id.edt_txt_passcode)?.isShown == true })
        main.get().findViewById<TextView>(R.id.edt_txt_passcode).text = "0000"
        main.get().findViewById<View>(R.id.btn_enter).performClick()

        // past the first-run tip's half second after the progress dialog goes, on a screen without the profile icon
        val error = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.withText("Incorrect PIN") }
        assertTrue(idleUntil { error() != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(error() != null)
        error()!!.rootView.tap("OK")

        // the right PIN leads to the channel access page, which has no profile icon: the tip, tried once, is neither over
        // it nor kept for later, and a touch on its button reaches it (the home page follows, without the tip)
        main.get().findViewById<TextView>(R.id.edt_txt_passcode).text = "1234"
        main.get().findViewById<View>(R.id.btn_enter).performClick()
        val browse = { main.get().findViewById<View>(R.id.start_browsing_button)?.takeIf { it.isShown } }
        assertTrue(idleUntil { browse() != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue((RuntimeEnvironment.getApplication() as AwlCoreComponentProvider).provideAwlCoreComponent().appData.guideSeen)
        val at = IntArray(2).also { browse()!!.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.get().window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + browse()!!.width / 2f, at[1] + browse()!!.height / 2f, 0))
        assertTrue(idleUntil { main.get().findViewById<View>(R.id.onboarding_dismiss_btn)?.isShown == true })
        main.get().findViewById<View>(R.id.onboarding_dismiss_btn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, (main.get().window.decorView as ViewGroup).children.count { it is TapTargetView })
    }

    @Test
    fun aWrongPasswordOnADeviceOnlineSaysTheCredentialsAreIncorrect() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { main.get().supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment })
        main.newIntent(Intent("awl.application.VIEW", Uri.parse("${AwlApplication.uriScheme}://auth/signIn")))
        val auth = Robolectric.buildActivity(AwlAuthActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        assertTrue(idleUntil { auth.findViewById<TextView>(evdanix.awl.auth.R.id.awlAuthSignIn_usernameEditText) != null })
        auth.findViewById<TextView>(evdanix.awl.auth.R.id.awlAuthSignIn_usernameEditText).text = "test@example.com"
        auth.findViewById<TextView>(evdanix.awl.auth.R.id.awlAuthSignIn_passwordEditText).text = "wrong-password"
        auth.findViewById<View>(evdanix.awl.auth.R.id.awlAuthSignIn_continue).performClick()
        assertTrue(idleUntil { auth.window.decorView.withText("The e-mail address or password is incorrect.") != null })
    }

    @Test
    fun theConsentScreenShowsOnceAfterAMasterProfilesSignInAndNotAgainOnceDecided() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { main.get().supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment })
        // Parent's sign-in starts the free-trial offer and the consent screen at once, both over MainActivity
        PhoneSignedIn(phone.backend, "family@example.com", "family-password", "1234")
        val asked = mutableListOf<Intent>()
        val names = listOf(FreeTrialActivity::class.java.name, OptInActivity::class.java.name)
        assertTrue(idleUntil {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toCollection(asked)
            asked.mapNotNull { it.component?.className }.containsAll(names)
        })
        val consent = asked.first { it.component?.className == names[1] }
        main.pause().stop()
        Robolectric.buildActivity(FreeTrialActivity::class.java, asked.first { it.component?.className == names[0] }).setup()
        val screen = Robolectric.buildActivity(OptInActivity::class.java, consent).setup().get()
        screen.window.decorView.tap("Accept")
        // the result goes to MainActivity, which asked for it, not to the offer shown over it
        shadowOf(main.get()).receiveResult(consent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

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
