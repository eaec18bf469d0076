/*
 * Builds a HomePageViewModel over a real MainActivity and the application's Dagger components,
 * with a BackendStandIn server answering its network calls, and checks the navigation value it
 * publishes. The update check and the profile sign-in answer later, so those tests idle the main
 * looper until navigation holds a value. decideNavigation is read straight after the call, so
 * those assertions rely on it setting the value before it returns. setUp starts the server before
 * the activity is built, and tearDown stops it after each test.
 */
package awl.application.viewmodel

import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.profile.login.Screen
import awl.core.dagger.AwlCoreComponentProvider
import backend.BackendStandIn
import bond.core.dagger.BondCoreComponentProvider
import bond.precious.dagger.BondPreciousComponentProvider
import evdanix.awl.core.session.SimpleProfile
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/**
 * Where MainActivity's start routes: a forced update when the remote config asks for a newer
 * version, the welcome page signed out, and by profile count signed in.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageViewModelTest {

    private lateinit var backend: BackendStandIn
    private lateinit var viewModel: HomePageViewModel

    @Before
    fun setUp() {
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT)
        // Creating the activity also brings up the application, whose component providers supply
        // the view model's collaborators below; the activity itself is handed over only behind a
        // WeakReference.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val app = activity.application
        // The application is cast to each provider interface in turn; an application that lacks
        // one fails setUp with a ClassCastException.
        val core = (app as AwlCoreComponentProvider).provideAwlCoreComponent()
        viewModel = HomePageViewModel(
            WeakReference(activity),
            (app as BondPreciousComponentProvider).provideBondPreciousCoponent().precious,
            AwlApplication.bondComponent.authManager,
            (app as BondCoreComponentProvider).provideBondCoreComponent().getVideoEntitlementsManager(),
            core.brandConfiguration
        )
    }

    @After
    fun tearDown() = backend.stop()

    private fun awaitNavigation(): HomePageViewModelResponse? {
        // Idles until navigation is non-null or idling gives up, so the caller asserts on whatever
        // value, possibly null, is there when it stops.
        idleUntil { viewModel.navigation.value != null }
        return viewModel.navigation.value
    }

    @Test
    fun newerRemoteVersionForcesAnUpdate() {
        // the stand-in's remote config asks for version 0
        AwlApplication.VERSION_CODE = -1
        // With VERSION_CODE at -1, below the remote version, checkAppUpdate publishes the
        // forced-update response.
        viewModel.checkAppUpdate()
        assertEquals(HomePageViewModelResponse.NavigationForcedAppUpdate, awaitNavigation())
    }

    @Test
    fun signedOutFirstRunShowsTheWelcomePage() {
        // Equal to the remote version, so no update is forced and the signed-out start lands on
        // the welcome page.
        AwlApplication.VERSION_CODE = 0
        viewModel.checkAppUpdate()
        assertEquals(HomePageViewModelResponse.NavigationWelcomePage, awaitNavigation())
    }

    @Test
    fun aProfileSignInThatFailsReportsAnError() {
        // signed out: the stand-in refuses a profile's sign-in without the account's token
        viewModel.login("p1", null)
        // The refused sign-in is published as Error with code 0 and message "Error", compared by
        // equality.
        assertEquals(HomePageViewModelResponse.Error(0, "Error"), awaitNavigation())
    }

    @Test
    fun profileCountDecidesTheProfileScreen() {
        val authManager = AwlApplication.bondComponent.authManager
        // Only id and hasPin are set from the JSON; every other field keeps what Gson leaves.
        fun profile(id: String, pin: Boolean) = Gson().fromJson("{\"id\":\"$id\",\"hasPin\":$pin}", SimpleProfile::class.java)

        // Each step replaces the profiles and calls decideNavigation again: zero profiles give
        // CREATE_MASTER_PROFILE, one without a PIN gives a login with its id, one with a PIN gives
        // the passcode screen, and two give the selection.
        authManager.setProfiles(emptyList<SimpleProfile>())
        viewModel.decideNavigation()
        assertEquals(HomePageViewModelResponse.NavigationProfileCreateAdmin(Screen.CREATE_MASTER_PROFILE), viewModel.navigation.value)

        authManager.setProfiles(listOf(profile("p1", false)))
        viewModel.decideNavigation()
        assertEquals(HomePageViewModelResponse.NavigationProfileLogin("p1"), viewModel.navigation.value)

        val locked = profile("p1", true)
        authManager.setProfiles(listOf(locked))
        viewModel.decideNavigation()
        // Only the class is compared, because the passcode response's contents aren't checked
        // here.
        assertEquals(HomePageViewModelResponse.NavigationProfileEnterPasscode::class, viewModel.navigation.value!!::class)

        authManager.setProfiles(listOf(profile("p1", false), profile("p2", false)))
        // The flag passed to decideNavigation comes back inside NavigationProfileSelection.
        viewModel.decideNavigation(true)
        assertEquals(HomePageViewModelResponse.NavigationProfileSelection(true), viewModel.navigation.value)
    }
}
