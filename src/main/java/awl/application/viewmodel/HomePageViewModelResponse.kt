/*
 * Defines the closed set of results a home page view model can hand to its observer. Most results
 * are navigation targets, each carrying the arguments that screen needs. Two are not: Error, which
 * carries a code and an optional message, and ApplicationUpdateLocale.
 */
package awl.application.viewmodel

import awl.application.profile.login.Screen
import evdanix.awl.core.session.SimpleProfile
import bond.precious.model.application.SimpleNavigationScreen
import bond.raace.model.OnboardingModel

/**
 * Because the class is sealed, every subtype is declared here, so a `when` over it can be
 * exhaustive without an else branch, and each new subtype must be handled wherever such a `when`
 * exists.
 */
sealed class HomePageViewModelResponse {
    /**
     * This has the same fields as NavigationRotatorLivePage, so only the subtype itself tells the
     * two destinations apart.
     */
    data class NavigationRotatorHomePage(
        val reload: Boolean,
        val title: String?,
        val type: SimpleNavigationScreen.ScreenType?,
        val alias: String?
    ) :
        HomePageViewModelResponse()

    data class NavigationRotatorLivePage(
        val reload: Boolean,
        val title: String?,
        val type: SimpleNavigationScreen.ScreenType?,
        val alias: String?
    ) :
        HomePageViewModelResponse()

    /**
     * Unlike the rotator pages, title is non-null here.
     */
    data class NavigationCollectionScreen(
        val title: String,
        val type: SimpleNavigationScreen.ScreenType?,
        val namespace: String?,
        val alias: String?
    ) :
        HomePageViewModelResponse()

    /**
     * Both flags default to false, so NavigationProfileSelection() with no arguments means no back
     * stack clearing and no switch-profile flow.
     */
    data class NavigationProfileSelection(
        val clearBackStack: Boolean = false,
        val isSwitchProfileFlow: Boolean = false
    ) :
        HomePageViewModelResponse()

    /**
     * Object subtypes carry no data and each is a single instance.
     */
    object NavigationMyLibrary : HomePageViewModelResponse()

    object NavigationNoSubBlocking : HomePageViewModelResponse()

    data class NavigationProfileCreateAdmin(
        val screenType: Screen
    ) :
        HomePageViewModelResponse()

    /**
     * message may be null, so only code is guaranteed.
     */
    data class Error(val code: Int, val message: String?) : HomePageViewModelResponse()

    object NavigationProtectMasterScreen : HomePageViewModelResponse()

    data class NavigationProfileEnterPasscode(
        val currentProfile: SimpleProfile
    ) :
        HomePageViewModelResponse()

    data class NavigationProfileLogin(val profileId: String) : HomePageViewModelResponse()

    object NavigationWelcomePage : HomePageViewModelResponse()

    data class NavigationChannelAccess(val showButton: Boolean) : HomePageViewModelResponse()

    object NavigationForcedAppUpdate : HomePageViewModelResponse()

    object NavigationRemoveProfilesScreen : HomePageViewModelResponse()

    object NavigationEditProfileScreen : HomePageViewModelResponse()

    /**
     * The edit-profile results each carry analyticsScreenName alongside their own screen input.
     */
    data class NavigationEditProfileNameScreen(
        val username: String,
        val analyticsScreenName: String
    ) :
        HomePageViewModelResponse()

    data class NavigationEditProfilePinScreen(
        val analyticsScreenName: String
    ) :
        HomePageViewModelResponse()

    data class NavigationEditProfileLanguageScreen(
        val language: String,
        val analyticsScreenName: String
    ) :
        HomePageViewModelResponse()

    data class NavigationOnboardingScreen(val onboardingModel: OnboardingModel) : HomePageViewModelResponse()
    object ApplicationUpdateLocale : HomePageViewModelResponse()
}
