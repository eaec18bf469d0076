package awl.application

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.signInOnTheScreens
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.PhoneSignedIn.Companion.withText
import awl.application.onboarding.WelcomeFragment
import awl.application.profile.manage.settings.SettingFragment
import awl.application.screen.RotatorHomeScreenFragment
import org.junit.Assert.assertEquals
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
 * and the settings; a first run's sign-in, then a profile's PIN.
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
    fun aFirstRunsWrongPinOnTheProfileChosenAfterSignInShowsTheError() {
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
