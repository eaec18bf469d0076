/*
 * Runs the home screen's startup and navigation. start calls checkAppUpdate, which loads the
 * remote config and either forces an app update or calls launchApp; launchApp then fetches
 * profiles, shows the welcome page or loads the nav tabs. Every screen decision and error goes out
 * as a HomePageViewModelResponse on navigation, while nav tab loading goes out as NavLoadEvent
 * values and channel access goes out through channelsCompletionHandler. Profile logins share the
 * single Callback field, which is replaced before each request so its doLogInOnFailure flag
 * matches the entry point. After a successful login, the callback chooses between the
 * no-subscription block, the one-time channel access screen and nav tab loading.
 */
package awl.application.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.R
import awl.application.analytics.AnalyticsHelper
import awl.application.mvp.ProfileChooserMvpContract
import awl.application.network.error.AlertDialogMessage
import awl.application.offlinedownload.OfflineDownloadHelper
import awl.application.profile.login.Screen
import awl.application.profile.login.chooser.ProfileChooserModel
import awl.application.screen.NavTab
import awl.application.session.FetchProfilesCallback
import awl.application.session.OnProfileListUpdateListener
import awl.application.session.Subscription
import awl.application.v4.session.AuthManager
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.application.widget.tab.NavLoadEvent
import awl.core.application.AppData
import awl.core.application.BrandConfiguration
import awl.core.config.AwlRemoteConfig
import awl.core.config.AwlRemoteConfigRepo
import awl.core.config.dagger.AwlRemoteConfigComponentProvider
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.util.URIBuilderUtil
import bond.core.auth.VideoEntitlementsManager
import bond.precious.Precious
import bond.precious.callback.login.LogInSecondStageCallback
import bond.precious.callback.profile.ProfileDeleteCallback
import bond.precious.callback.profile.ProfilesCallback
import bond.precious.callback.screen.NavigationScreensCallback
import bond.precious.model.SimpleLogin
import evdanix.awl.core.session.SimpleProfile
import bond.precious.model.account.SimpleAccountDetails
import bond.precious.model.application.SimpleNavigationScreen
import bond.raace.model.ZenvaZoProductDetails
import bond.raace.model.MobileCorporatePage
import bond.raace.model.OnboardingModel
import java.lang.ref.WeakReference
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * The activity is held only weakly, so most UI side effects (progress dialogs, error dialogs, the
 * nav tab controller) are skipped once it has been collected.
 */
class HomePageViewModel(
    private val activity: WeakReference<MainActivity>,
    private val precious: Precious,
    private val authManager: AuthManager,
    private val entitlementsManager: VideoEntitlementsManager,
    private val brandConfiguration: BrandConfiguration,
) :
    ViewModel() {

    private var appUpdateCall: Call<AwlRemoteConfig>? = null
    /**
     * Read once at construction from the activity's application, which must implement
     * AwlCoreComponentProvider. The same AppData holds welcomeSeen, accessSeen, the
     * onboarding-seen flags and iapElementID, which launchApp, Callback, navigateToRotatorHomePage
     * and getNavTabs read or write.
     */
    var appData: AppData = (activity.get()?.application as AwlCoreComponentProvider).provideAwlCoreComponent().appData
    /**
     * getChannels delivers its map only to this handler. If the handler is null when the coroutine
     * finishes, the result is dropped.
     */
    var channelsCompletionHandler: ChannelAccessCompletionHandler? = null
    private val _userProfiles = MutableLiveData<List<SimpleProfile>>()
    /**
     * Holds only non-master profiles, published by fetchNonMasterProfiles after the full list has
     * been stored in authManager.
     */
    val userProfiles: LiveData<List<SimpleProfile>> = _userProfiles

    private val _navigation = MutableLiveData<HomePageViewModelResponse>()
    /**
     * This is the single stream for navigation and errors. It is written with setValue, which
     * LiveData allows only on the main thread, and observers see only the latest value.
     */
    val navigation: LiveData<HomePageViewModelResponse> = _navigation

    private val _navTabEvent = MutableLiveData<NavLoadEvent>()
    val navTabEvent: LiveData<NavLoadEvent> = _navTabEvent

    private val _isRotatorHomeScreenFragmentVisible = MutableLiveData<Boolean>()
    /**
     * This is the only stream written with postValue, so it can be updated from any thread.
     */
    val isRotatorHomeScreenFragmentVisible: LiveData<Boolean> = _isRotatorHomeScreenFragmentVisible

    /**
     * Starts with doLogInOnFailure false. loginFromSplash swaps in a true instance for its own
     * login; a login with a PIN the user typed takes a false one again, so a wrong PIN can be retried.
     */
    private var callback: Callback

    init {
        callback = Callback(false)
    }

    /**
     * Profiles are loaded through ProfileChooserModel. FetchProfilesCallback gets the session
     * manager and the activity's resources (null once the activity is gone), and it reports back
     * through the listener below.
     */
    fun fetchProfiles() {
        val model: ProfileChooserMvpContract.Model = ProfileChooserModel(precious)
        val callback =
            FetchProfilesCallback(AwlApplication.bondComponent.sessionManager, activity.get()?.resources, object : OnProfileListUpdateListener {
                override fun onProfileListUpdated() {
                    // If the update leaves authManager with no profile list, nothing is emitted,
                    // and the screen stays where it is.
                    if (authManager.profiles != null) {
                        decideNavigation()
                    }
                }

                override fun onProfileListUpdateFailed(message: String, errorCode: Int) {
                    // reportError only builds the response; assigning it here is what emits the
                    // error.
                    _navigation.value = reportError(message, errorCode)
                }
            })
        model.fetchProfiles(callback)
    }

    fun fetchNonMasterProfiles() {
        precious.getProfiles(object : ProfilesCallback {
            // The full list, master profile included, goes into authManager, so decideNavigation
            // and navigateToProfileCreationPage see every profile. The LiveData gets only
            // non-master ones. A null response changes nothing.
            override fun onRequestSuccess(response: List<SimpleProfile>?) = if (response != null) {
                authManager.setProfiles(response)
                _userProfiles.value = response.filterNot { it.isMaster() }
            } else Unit

            override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                TODO("Not yet implemented")
            }
        })
    }

    /**
     * After a deletion succeeds, the list is reloaded through fetchNonMasterProfiles so
     * userProfiles drops the removed profile. The analytics event uses the deleted profile's id
     * and maturity name, which are captured before the request.
     */
    fun deleteProfile(simpleProfile: SimpleProfile) {
        precious.deleteProfile(simpleProfile.id, object : ProfileDeleteCallback {
            override fun onRequestSuccess(response: Void?) {
                fetchNonMasterProfiles()
                logAnalytics("profile_removed", simpleProfile.id, simpleProfile.maturity.name)
            }

            override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                Log.d("+++", "wtf")
            }

        })
    }

    /**
     * Builds a map from each known Subscription to whether the user is entitled to it, then sends
     * it to channelsCompletionHandler sorted by Subscription's natural ordering.
     */
    fun getChannels() {
        val newChannelList = brandConfiguration.subscriptionMap().keys
        // The work runs on the main dispatcher in viewModelScope, so the handler is called on the
        // main thread and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val channels = hashMapOf<Subscription, Boolean>()
            newChannelList.forEach { entitlementCode ->
                val subscription = Subscription.ofResourceCode(entitlementCode) ?: return@forEach
                val isAuthorized = entitlementsManager.isAuthorized(entitlementCode)
                channels[subscription] = isAuthorized
            }
            // OTHER follows when exactly two channels share the same access state
            val count = channels.count { it.value }
            // Example: with three mapped channels, two authorized and one not, count is 2, so
            // OTHER is true. With one authorized and two not, count is 1 and the unauthorized
            // count is 2, so OTHER is false. With two authorized and two not, the first branch
            // wins and OTHER is true.
            if (count == 2) {
                channels[Subscription.OTHER] = true
            } else {
                if (channels.count { !it.value } == 2) {
                    channels[Subscription.OTHER] = false
                }
            }
            channelsCompletionHandler?.gotChannelsCompletionHandler(channels.toSortedMap())
        }
    }


    /**
     * Without a core component or brand configuration there is no CMS app id, so the method
     * returns without a request or event. Each callback turns one part of the load into a
     * NavLoadEvent.
     */
    fun getNavTabs() {
        val appId = AwlApplication.awlCoreComponent?.brandConfiguration?.cmsAppId() ?: return
        precious.getNavigationScreens(
            appId,
            object : NavigationScreensCallback {
                override fun onRequestSuccess(response: Void) {
                }

                override fun onNavigationScreenLoaded(screens: List<SimpleNavigationScreen>) {
                    // ApplicationUpdateLocale is emitted on navigation before TabsLoaded, so the
                    // locale step is triggered before the tabs are delivered.
                    _navigation.value = HomePageViewModelResponse.ApplicationUpdateLocale
                    _navTabEvent.value = NavLoadEvent.TabsLoaded(screens)
                }

                override fun onCorporatePagesLoaded(pages: List<MobileCorporatePage>) {
                    _navTabEvent.value = NavLoadEvent.CorpLoaded(pages)
                }

                override fun onRequestFinished() {
                    _navTabEvent.value = NavLoadEvent.FinishedLoading
                }

                override fun onRequestError(code: Int, message: String, throwable: Throwable) {
                    _navTabEvent.value = NavLoadEvent.Error(code, message)
                }

                override fun onboardingScreenMetaDataLoaded(onboarding: OnboardingModel?) {
                    _navTabEvent.value = NavLoadEvent.OnboardingScreenMetaDataLoaded(onboarding)
                }

                override fun onIAPElementLoaded(iapElementId: String?) {
                    // The IAP element id is not emitted; it is only stored in the shared AppData
                    // for other readers.
                    appData.iapElementID = iapElementId
                }

                override fun onZenvaZoProductDetailsLoaded(model: ZenvaZoProductDetails?) {
                }
            }
        )
    }

    /**
     * Because also is called on the nullable result, the branch below runs whether or not the
     * analytics component exists. Authenticated users fetch profiles. Unauthenticated users see
     * the welcome page when onboarding is enabled and it has not been seen; otherwise the nav tabs
     * are loaded.
     */
    fun launchApp() = (activity.get()?.applicationContext as AwlApplication).welredorAnalyticsComponent?.sendWelredorId().also {
        if (authManager.isAuthenticated()) {
            fetchProfiles()
        } else if (brandConfiguration.isOnboardingEnabled && appData.welcomeSeen.not()) {
            _navigation.value = HomePageViewModelResponse.NavigationWelcomePage
        } else {
            getNavTabs()
        }
    }

    private fun navigateToProfileSelectionScreen(clearBackStack: Boolean) {
        // An empty list means create the master profile. A null or non-empty list leads to profile
        // selection, which is what decideNavigation relies on for a null list and for two or more
        // profiles.
        _navigation.value = if (authManager.profiles?.isEmpty() == true) HomePageViewModelResponse.NavigationProfileCreateAdmin(Screen.CREATE_MASTER_PROFILE) else HomePageViewModelResponse.NavigationProfileSelection(clearBackStack)
    }

    fun decideNavigation(clearBackStack: Boolean = false) {
        // The blocking screen applies only to an authorized user when the brand requires a
        // subscription and none is held. It takes priority over any profile routing.
        if (authManager.isAuthorized() && !brandConfiguration.isNoSubscriptionsAllowed && entitlementsManager.hasSubscriptions.not()) {
            _navigation.value = HomePageViewModelResponse.NavigationNoSubBlocking
        } else {
            val profiles = authManager.profiles
            if (profiles == null) {
                navigateToProfileSelectionScreen(clearBackStack)
            } else {
                // Example: one profile with a PIN goes to the passcode screen; one profile without
                // a PIN logs in directly with its id; zero profiles go to master creation; two or
                // more go to selection with clearBackStack.
                when (profiles.size) {
                    0 -> {
                        _navigation.value = HomePageViewModelResponse.NavigationProfileCreateAdmin(Screen.CREATE_MASTER_PROFILE)
                    }

                    1 -> {
                        val profile = profiles[0]
                        if (profile.hasPin()) {
                            _navigation.value = HomePageViewModelResponse.NavigationProfileEnterPasscode(profile)
                        } else {
                            _navigation.value = HomePageViewModelResponse.NavigationProfileLogin(profile.id)
                        }
                    }

                    else -> {
                        navigateToProfileSelectionScreen(clearBackStack)
                    }
                }
            }
        }
    }

    fun navigateFromNavTab(tab: NavTab) {
        // The video URI session is cleared before any tab switch, whichever branch follows.
        URIBuilderUtil.VideoURIBuilder.clearSession()
        // The order of checks matters: a MY_CRAVINGS tab goes to the library even if it is a grid,
        // and a grid tab with LIVE type goes to the collection screen rather than the live page.
        when {
            tab.type == SimpleNavigationScreen.ScreenType.MY_CRAVINGS -> {
                _navigation.value = HomePageViewModelResponse.NavigationMyLibrary
            }
            tab.isGrid -> {
                _navigation.value =
                    HomePageViewModelResponse.NavigationCollectionScreen(tab.title, tab.type, tab.alias.namespace, tab.alias.alias)
            }
            tab.type == SimpleNavigationScreen.ScreenType.LIVE -> {
                _navigation.value =
                    HomePageViewModelResponse.NavigationRotatorLivePage(true, tab.title, tab.type, tab.alias.alias)
            }
            else -> {
                navigateToRotatorHomePage(true, tab.title, tab.type, tab.alias.alias)
            }
        }
    }

    fun navigateToRotatorHomePage(reload: Boolean = false, title: String? = null, type: SimpleNavigationScreen.ScreenType? = null, alias: String? = null) {
        val navTabController = activity.get()?.navTabController
        // The onboarding screen replaces the rotator only if all four checks pass. When the
        // activity or its nav tab controller is gone, the comparison with false fails, so the
        // rotator page is shown.
        _navigation.value = if (authManager.isAuthorized() && !appData.isOnboardingSplashScreenSeen(authManager.currentProfile!!.id) && navTabController?.isOnboardingScreenShown == false && navTabController?.onboardingModel != null) {
            navTabController.onboardingModel?.let { HomePageViewModelResponse.NavigationOnboardingScreen(it) }
        } else {
            HomePageViewModelResponse.NavigationRotatorHomePage(reload, title, type, alias)
        }
    }

    fun navigateToEditProfileNameScreen(username: String, analyticsScreenName: String) {
        _navigation.value = HomePageViewModelResponse.NavigationEditProfileNameScreen(username, analyticsScreenName)
    }

    fun navigateToEditProfilePinScreen(analyticsScreenName: String) {
        _navigation.value = HomePageViewModelResponse.NavigationEditProfilePinScreen(analyticsScreenName)
    }

    fun navigateToEditProfileLanguageScreen(language: String, analyticsScreenName: String) {
        _navigation.value = HomePageViewModelResponse.NavigationEditProfileLanguageScreen(language, analyticsScreenName)
    }

    fun navigateToEnterPasscodeScreen(profile: SimpleProfile) {
        _navigation.value = HomePageViewModelResponse.NavigationProfileEnterPasscode(profile)
    }

    fun navigateToProfileCreationPage(screenType: Screen) {
        // Master creation is passed through unchanged. Any other type becomes sub-profile creation
        // unless the rules below redirect it.
        _navigation.value = if (screenType == Screen.CREATE_MASTER_PROFILE) {
            HomePageViewModelResponse.NavigationProfileCreateAdmin(screenType)
        } else {
            val currentProfile = authManager.currentProfile
            var allowNewProfiles = true
            currentProfile?.let {
                if (it.isMaster && !it.hasPin()) {
                    val profiles: List<SimpleProfile>? = authManager.profiles
                    // This reads AppData through the activity cast to AwlCoreComponentProvider,
                    // not through the application as the appData field does. If the activity is
                    // not one, the value falls back to false, which allows new profiles.
                    val isMasterPinHandled = (activity.get() as? AwlCoreComponentProvider)?.provideAwlCoreComponent()?.appData?.wasMasterPinHandled ?: false
                    // Example: the current profile is a master without a PIN, it is the only
                    // profile and its PIN has been handled, so the result is
                    // NavigationProtectMasterScreen. With two profiles, or if the master has a
                    // PIN, the result is sub-profile creation.
                    if (profiles != null && profiles.size == 1 && isMasterPinHandled) {
                        allowNewProfiles = false
                    }
                }
            }
            if (allowNewProfiles) {
                HomePageViewModelResponse.NavigationProfileCreateAdmin(Screen.CREATE_SUB_PROFILE)
            } else {
                HomePageViewModelResponse.NavigationProtectMasterScreen
            }
        }
    }

    /**
     * Only builds the Error value; the caller decides whether to emit it on navigation.
     */
    fun reportError(message: String, errorCode: Int): HomePageViewModelResponse = HomePageViewModelResponse.Error(errorCode, message)

    fun start() {
        checkAppUpdate()
    }

    /**
     * The config request result is kept in appUpdateCall. On success the config is stored globally
     * before Facebook is initialized and versions are compared, so both steps read the new config.
     */
    fun checkAppUpdate() {

        val remoteConfigRepo =
            (activity.get()?.application as AwlRemoteConfigComponentProvider).provideAwlRemoteConfigComponent().repo
        appUpdateCall = remoteConfigRepo.getRemoteConfig(
            object : AwlRemoteConfigRepo.Callback {
                override fun onRemoteConfigSuccess(remoteConfig: AwlRemoteConfig) {
                    AwlApplication.remoteConfig = remoteConfig

                    (activity.get()?.applicationContext as AwlApplication).initializeFacebook()
                    val app = AwlApplication.remoteConfig?.app
                    // Example: a remote appVersionCode of 120 against a local VERSION_CODE of 118
                    // forces an update; 118 against 118, or a config with no app section,
                    // continues to launchApp.
                    if (app != null && app.appVersionCode > AwlApplication.VERSION_CODE) {
                        _navigation.value = HomePageViewModelResponse.NavigationForcedAppUpdate
                    } else {
                        launchApp()
                    }
                }

                override fun onRemoteConfigError() = showError()
            }
        )

    }

    /**
     * A config failure always emits error code 2500, so the launch flow stops here.
     */
    private fun showError() = HomePageViewModelResponse.Error(2500, "No remote config loaded").let { _navigation.value = it }


    /**
     * Builds the login analytics bundle for the home screen. Its second argument is whether
     * authManager has a BDU provider.
     */
    fun logAnalytics(event: String?, errorCode: String?) = AnalyticsHelper.getLoginBundleExtra(
        event,
        authManager.bduProvider != null,
        AnalyticsHelper.getScreenTag("home"), "home", authManager.bduProvider, errorCode, null
    ).let { AnalyticsHelper.Builder(event, it).build().pushEvent() }

    /**
     * Used for profile management events, which carry a profile id and type instead of the login
     * bundle.
     */
    private fun logAnalytics(actionName: String, profileID: String, profileType: String) = AnalyticsHelper.Builder(actionName)
        .addProfileID(profileID)
        .addProfileType(profileType).build()
        .pushEvent()

    /**
     * Login with a PIN the user typed, which shows the progress dialog. It returns the Future from
     * doSecondStageLogIn, or null when profileId is null.
     */
    fun login(profileId: String?, pin: String?): Future<*>? {
        callback = Callback(false)
        return login(profileId, pin, true)
    }

    /**
     * Splash login sends no PIN and shows no progress dialog. Its callback makes a bad-credential
     * result offer the login screen.
     */
    fun loginFromSplash(profileId: String?): Future<*>? {
        callback = Callback(true)
        return login(profileId, null, false)
    }

    private fun login(profileId: String?, pin: String?, showProgressDialog: Boolean): Future<*>? {
        // A null id returns before any dialog or request, so the Callback swapped in by the caller
        // is left unused.
        profileId ?: return null

        if (showProgressDialog) {
            activity.get()?.showNetworkProgressDialog(false)
        }
        // The callback field is read here, after the public overload has replaced it, so the
        // request uses the flag that overload set.
        return precious.doSecondStageLogIn(profileId, pin, callback)
    }

    inner class Callback(var doLogInOnFailure: Boolean) : LogInSecondStageCallback {
        val sessionManager = AwlApplication.bondComponent.sessionManager
        /**
         * Sign-in stores the JWT, refresh token and all profiles before any navigation, so later
         * screens see the new session. A null response does nothing.
         */
        override fun onRequestSuccess(response: SimpleLogin?) = response?.let { simpleLogin ->
            sessionManager.onSignIn(simpleLogin.jwt, simpleLogin.refresh, simpleLogin.allProfiles, authManager.bduProvider)
            logAnalytics("authentication success", "")
            if (brandConfiguration.isOfflineDownloadEnabled) {
                OfflineDownloadHelper.syncOfflineDownloadsOnLogin(activity.get() as Context?, authManager)
            }

            // Unlike decideNavigation, this check does not require isAuthorized; any successful
            // login without a subscription is blocked when the brand requires one.
            if (!brandConfiguration.isNoSubscriptionsAllowed && entitlementsManager.hasSubscriptions.not()) {
                _navigation.value = HomePageViewModelResponse.NavigationNoSubBlocking
            } else if (!appData.accessSeen && brandConfiguration.isChannelAccessEnabled) {
                // accessSeen is set before the screen is emitted, so channel access is shown only
                // once per stored AppData.
                appData.accessSeen = true
                _navigation.value = HomePageViewModelResponse.NavigationChannelAccess(true)
            } else {
                getNavTabs()
            }

        } ?: Unit

        override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
            activity.get()?.dismissNetworkProgressDialog()
            // A null message becomes an empty string so the Error response always carries text.
            _navigation.value = reportError(message ?: "", code)
        }

        override fun onReEnterPin() {
            val windowActivity = activity.get() ?: return
            windowActivity.dismissNetworkProgressDialog()
            // A splash login, where doLogInOnFailure is true, offers a log-in action that leads to
            // the login screen. A login with a typed PIN gets an OK that only closes the dialog,
            // so the user can enter the PIN again.
            windowActivity.showErrorDialog(if (doLogInOnFailure)
                AlertDialogMessage(windowActivity, R.string.error, R.string.profile_bad_credential, R.string.log_in, AlertDialogAction(AlertDialogActionCode.GO_TO_LOGIN_SCREEN))
            else AlertDialogMessage(windowActivity, R.string.error, R.string.profile_bad_credential, R.string.ok, AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)))
        }

        override fun onAccountDetailsFetched(details: SimpleAccountDetails?) {
        }
    }

    fun setRotatorHomePageVisibility(isVisible: Boolean) {
        // postValue lets callers on any thread set this. Values posted close together may be
        // merged, so only the last one reaches observers.
        _isRotatorHomeScreenFragmentVisible.postValue(isVisible)
    }
}
