package awl.application

import android.content.Intent
import android.graphics.Picture
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import awl.application.PhoneSignedIn.Companion.pageTitle
import awl.application.PhoneSignedIn.Companion.tap
import awl.application.PhoneSignedIn.Companion.withText
import awl.core.dagger.AwlCoreComponentProvider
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.StartApp

/**
 * The drawer's jobs from the signed-in home page, as the start reaches them: a row's app link goes to MainActivity
 * (singleTask) as a new intent, as the device hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {

    @get:Rule val phone = PhoneBackend()
    private lateinit var signedIn: PhoneSignedIn
    private lateinit var controller: ActivityController<MainActivity>
    private val screen get() = controller.get().window.decorView
    private val dialog get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    private val authManager get() = AwlApplication.bondComponent.authManager
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        signedIn = PhoneSignedIn(phone.backend)
        // the first-run tip on the profile icon already seen: it is shown half a second after a progress dialog goes,
        // pointing at the icon of whatever screen is there by then
        (RuntimeEnvironment.getApplication() as AwlCoreComponentProvider).provideAwlCoreComponent().appData.guideSeen = true
        // the device's browser, which the corporate links and the PIN reset open
        StartApp.otherApps(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the channel access page after the profile's first sign-in, then the onboarding splash over the home page
        view(R.id.start_browsing_button)?.performClick()
        view(R.id.onboarding_dismiss_btn)?.performClick()
        assertTrue(until { screen.withText("My Library") != null })
        while (started.nextStartedActivity != null) Unit
    }

    /** Runs the looper with frames drawn, as the device does (the drawer's slide advances in draw), until [done]. */
    private fun until(done: () -> Boolean) = PhoneSignedIn.idleUntil {
        screen.draw(Picture().beginRecording(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1)))
        done()
    }

    private fun view(id: Int): View? =
        if (until { controller.get().findViewById<View>(id)?.isShown == true }) controller.get().findViewById(id) else null

    private fun click(id: Int) = view(id)!!.tap()

    private fun type(id: Int, text: String) = (view(id) as TextView).setText(text)

    /** Opens the drawer and taps its row, whose app link MainActivity gets; the intent it started. */
    private fun drawer(row: String): Intent {
        click(R.id.menu_item_nickname)
        assertTrue(row, until { screen.withText(row) != null })
        screen.tap(row)
        return follow()
    }

    /** The next activity the app starts; an app link of its own is handed to MainActivity, as the device does. */
    private fun follow(): Intent {
        assertTrue("nothing started", until { started.peekNextStartedActivity() != null })
        val intent = started.nextStartedActivity
        if (intent.action == "awl.application.VIEW") controller.pause().newIntent(intent).resume()
        return intent
    }

    /** Profiles made on the stand-in's account, which MainActivity fetches when it comes back to the front. */
    private fun addProfiles(vararg nicknames: String, pin: String? = null) {
        for (nickname in nicknames) signedIn.client.send("POST", "/api/profile/v1.1",
            """{"nickname":"$nickname","maturity":"OLDER_KID"${pin?.let { ",\"pin\":\"$it\"" } ?: ""}}""", signedIn.token)
        controller.pause().resume()
        assertTrue(until { authManager.profiles?.size == 1 + nicknames.size })
    }

    @Test
    fun editProfileRenamesTheProfileThenSetsAndRemovesItsPin() {
        drawer("Edit profile")
        // the picture fills its box
        val avatar = view(R.id.edit_profile_avatar)!!
        assertTrue(until { avatar.width > 0 })
        assertEquals("${avatar.width}x${avatar.height}", avatar.findViewById<View>(R.id.avatar_image).run { "${width}x$height" })
        click(R.id.profile_nickname_button)
        // under min_nickname_length (3) characters Save stays disabled
        type(R.id.edt_nickname, "Te")
        assertFalse(view(R.id.change_nickname_save_button)!!.isEnabled)
        type(R.id.edt_nickname, "Tessa")
        click(R.id.change_nickname_save_button)
        assertTrue(until { (view(R.id.profile_nickname_value) as TextView).text == "Tessa" })

        click(R.id.profile_passcode_button)
        type(R.id.edt_txt_passcode, "1234")
        click(R.id.change_passcode_save_button)
        assertTrue(until { (view(R.id.profile_passcode_value) as TextView).text == "PIN" })
        assertTrue(authManager.currentProfile!!.hasPin())

        click(R.id.profile_passcode_button)
        click(R.id.change_passcode_switch)
        click(R.id.change_passcode_save_button)
        assertTrue(until { (view(R.id.profile_passcode_value) as TextView).text == "No PIN set" })
    }

    @Test
    fun editProfileLanguageTurnsTheScreensFrenchAndBack() {
        drawer("Edit profile")
        click(R.id.profile_language_button)
        assertTrue(until { screen.withText("French") != null })
        screen.tap("French")
        click(R.id.edit_language_save_button)
        assertTrue(until { screen.withText("Ma bibliothèque") != null })

        drawer("Modifier le profil")
        click(R.id.profile_language_button)
        assertTrue(until { screen.withText("Anglais") != null })
        screen.tap("Anglais")
        click(R.id.edit_language_save_button)
        assertTrue(until { screen.withText("My Library") != null })
    }

    @Test
    fun theLanguagePageListsEachLanguageOnceAfterBackFromTheDrawersSettings() {
        drawer("Edit profile")
        click(R.id.profile_language_button)
        drawer("Settings")
        controller.get().onBackPressed()
        val languages = view(R.id.fsvod_select_language) as RecyclerView
        assertTrue(until { languages.withText("English") != null })
        // English and French
        assertEquals(2, languages.childCount)
    }

    @Test
    fun removeProfilesRemovesASubProfileAndNeverListsTheMaster() {
        addProfiles("Kid", "Teen")
        drawer("Remove profiles")
        val list = view(R.id.recycler_remove_profiles)!!
        assertTrue(until { list.withText("Kid") != null })
        assertNull(list.withText("Test"))
        (list.withText("Kid")!!.parent as View).findViewById<View>(R.id.icon_delete).performClick()
        assertTrue(until { dialog?.withText("Remove profile") != null })
        dialog!!.tap("Remove profile")

        assertTrue(until { list.withText("Kid") == null && list.withText("Teen") != null })
        assertEquals(listOf("Test", "Teen"), authManager.profiles!!.map { it.nickname })
    }

    @Test
    fun addProfileWithTheMostProfilesSaysTheLimitIsReached() {
        addProfiles("Sam", "Léa", "Noah", "Zoé")
        drawer("Add profile")
        assertTrue(until { dialog?.withText(controller.get().getString(R.string.profile_limit_reached)) != null })
    }

    @Test
    fun addProfileCreatesItOnceANameIsTyped() {
        drawer("Add profile")
        val create = view(R.id.btn_create)!!
        assertFalse(create.isEnabled)
        // the PIN field shows while the PIN switch is on, and only then
        val pinField = controller.get().findViewById<View>(R.id.passcode_container)
        assertFalse(pinField.isShown)
        click(R.id.sw_passcode)
        assertTrue(pinField.isShown)
        click(R.id.sw_passcode)
        assertFalse(pinField.isShown)
        type(R.id.edt_nickname, "Kid")
        assertTrue(create.isEnabled)
        create.tap()
        assertTrue(until { authManager.profiles?.map { it.nickname } == listOf("Test", "Kid") })
    }

    /** Adds Kid with the PIN 1234 and opens its PIN screen from the drawer's Switch profile. */
    private fun kidsPinScreen() {
        addProfiles("Kid", pin = "1234")
        drawer("Switch profile")
        assertTrue(until { screen.withText("Kid") != null })
        screen.tap("Kid")
    }

    @Test
    fun switchProfileWithAWrongPinShowsTheErrorThenTheRightPinSwitches() {
        kidsPinScreen()
        type(R.id.edt_txt_passcode, "0000")
        click(R.id.btn_enter)
        assertTrue(until { dialog?.withText("Incorrect PIN") != null })
        dialog!!.tap("OK")

        type(R.id.edt_txt_passcode, "1234")
        click(R.id.btn_enter)
        assertTrue(until { authManager.currentProfile?.nickname == "Kid" })
    }

    @Test
    fun channelAccessFromTheDrawerShowsTheChannelsWithoutTheStartButton() {
        drawer("Channel access")
        assertTrue(until { screen.withText("No subscription") != null })
        assertFalse(controller.get().findViewById<View>(R.id.start_browsing_button).isShown)
    }

    @Test
    fun eachCorporateLinkOpensItsPage() {
        // the links as the CMS names them in the profile's English, each page with its title
        for (link in listOf("Terms of use", "Privacy policy")) {
            assertEquals(link, pageTitle(drawer(link).data.toString()))
            // back from the browser
            controller.pause().resume()
        }
    }

    @Test
    fun theForgottenPinLinkOpensThePinResetPageWhoseContinueHasItsPage() {
        kidsPinScreen()
        click(R.id.txt_forgot_passcode)
        val reset = follow().data!!
        assertEquals("Reset the PIN of Kid", pageTitle(reset.toString()))
        assertEquals("Your PIN was reset", pageTitle(reset.getQueryParameter("continue")!!))
    }

    @Test
    fun signOutRestartsTheAppSignedOut() {
        drawer("Sign out")
        val restart = follow()
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(controller.get().isFinishing)
        assertFalse(authManager.isAuthorized())
    }
}
