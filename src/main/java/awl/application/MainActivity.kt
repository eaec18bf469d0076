/*
 * Hosts the main screen: it builds the navigation drawer, the tab bar and the home view model,
 * then turns each navigation response the view model emits into a fragment change in
 * handleNavigationResponse. Deep links from onNewIntent go back into that method or into the view
 * model. Activity results from language selection, playback and opt-in are settled in
 * onActivityResult, partly through download state held in odlActionModel and odlMetdataDto.
 * Sign-in, sign-out, drawer and cast callbacks adjust the toolbar, tab visibility and the mini
 * cast controller. The view model must exist before the tab controller and observers in onCreate,
 * because both dereference it with !!.
 */
package awl.application

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.content.Intent
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import awl.application.analytics.AnalyticsHelper
import awl.application.app.navigation.FragmentOperation
import awl.application.collections.CollectionFragment
import awl.application.device.DeviceRegistrationHelper
import awl.application.mydownloads.NavigationToMyDownload
import awl.application.nav.mylibrary.MyLibraryNavTabFragment
import awl.application.navdrawer.AwlNavigationDrawerView
import awl.application.network.error.AlertDialogMessage
import awl.application.offlinedownload.OfflineDownloadHelper
import awl.application.onboarding.NoSubBlockingFragment
import awl.application.onboarding.WelcomeFragment
import awl.application.optin.OptInCheck
import awl.application.profile.login.Screen
import awl.application.profile.login.chooser.ProfileChooserFragment
import awl.application.profile.login.chooser.ProfileChooserModel
import awl.application.profile.login.create.CreateProfileFragment
import awl.application.profile.login.passcode.EnterPasscodeFragment
import awl.application.profile.manage.EditProfileFragment
import awl.application.profile.manage.RemoveProfileFragment
import awl.application.profile.manage.access.ChannelAccessFragment
import awl.application.profile.manage.language.EditLanguageFragment
import awl.application.profile.manage.nickname.ChangeNicknameFragment
import awl.application.profile.manage.onboarding.OnboardingScreenFragment
import awl.application.profile.manage.passcode.EditPasscodeFragment
import awl.application.profile.manage.protect.ProtectMasterProfileFragment
import awl.application.profile.menu.DevOptionActivity
import awl.application.profile.menu.VersionInformationFragment
import awl.application.profile.manage.settings.SettingFragment
import awl.application.screen.RotatorHomeScreenFragment
import awl.application.screen.live.RotatorLiveScreenFragment
import awl.application.search.SearchFragment
import awl.application.session.FetchProfilesCallback
import awl.application.session.OnProfileListUpdateListener
import awl.application.util.CollectionBundleExtra
import awl.application.util.ConnectionUtils
import awl.application.util.MenuUtil
import awl.application.util.removeAllItems
import awl.application.util.errors.ErrorInlineViewManager
import awl.application.util.errors.OnErrorDisplayActions
import awl.application.v4.freeTrial.dagger.FreeTrialComponentProvider
import awl.application.v4.odl.OdlMetadataDto
import awl.application.v4.odl.action.OdlActionModel
import awl.application.v4.session.AuthManager
import awl.application.v4.vls.VlsActivity
import awl.application.viewmodel.HomePageViewModel
import awl.application.viewmodel.HomePageViewModelFactory
import awl.application.viewmodel.HomePageViewModelResponse
import awl.application.viewmodel.HomePageViewModelResponse.ApplicationUpdateLocale
import awl.application.viewmodel.HomePageViewModelResponse.NavigationChannelAccess
import awl.application.viewmodel.HomePageViewModelResponse.NavigationCollectionScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationEditProfileLanguageScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationEditProfileNameScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationEditProfilePinScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationEditProfileScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationForcedAppUpdate
import awl.application.viewmodel.HomePageViewModelResponse.NavigationMyLibrary
import awl.application.viewmodel.HomePageViewModelResponse.NavigationNoSubBlocking
import awl.application.viewmodel.HomePageViewModelResponse.NavigationOnboardingScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationProfileCreateAdmin
import awl.application.viewmodel.HomePageViewModelResponse.NavigationProfileSelection
import awl.application.viewmodel.HomePageViewModelResponse.NavigationProtectMasterScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationRemoveProfilesScreen
import awl.application.viewmodel.HomePageViewModelResponse.NavigationRotatorHomePage
import awl.application.viewmodel.HomePageViewModelResponse.NavigationRotatorLivePage
import awl.application.widget.ProfileMenuActionBarItemView
import awl.application.widget.SearchMenuActionBarItemView
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.application.widget.dialog.AlertDialogActionCode.DISMISS_DIALOG
import awl.application.widget.dialog.AlertDialogFragment.DialogCallback
import awl.application.widget.tab.NavLoadEvent
import awl.application.widget.tab.NavTabController
import awl.core.application.AppData
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.VidiPlayerStreamingActivity
import awl.vidi.util.URIBuilderUtil
import bond.core.auth.VideoEntitlementsManager
import bond.core.dagger.BondCoreComponentProvider
import bond.precious.dagger.BondPreciousComponentProvider
import evdanix.awl.core.session.SimpleProfile
import bond.precious.model.application.SimpleNavigationScreen
import bond.precious.runnable.subid2.MobilitySubscriber
import bond.precious.runnable.subid2.SubIdCallback
import bond.raace.model.MobileSimpleAxisCollection
import ca.zenvazo.lib.bond.offline.OfflineDownloadError
import ca.zenvazo.lib.vidi.player.cast.view.VidiCastPlayerView
import ca.zenvazo.optinlibrary.OptIn
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.cast.framework.CastSession
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

/**
 * The activity passes itself as the listener for tab changes, drawer movement, download language
 * choice, download errors and onboarding buttons, so all of those collaborators call back into
 * this one instance.
 */
class MainActivity : AbstractCastActivity(),
    NavTabController.OnNavTabChangeListener, DrawerLayout.DrawerListener,
    OdlActionModel.OnLanguageSelectionListener, OdlActionModel.OnDownloadErrorListener, OnboardingScreenFragment.OnboardingScreenFragmentButtonClickListener {

    /**
     * Injected by injectMainActivity in onCreate, so it must not be read before that call; it
     * holds the once-only flags for the guide, the platform alert and the per-profile onboarding
     * splash.
     */
    @Inject
    lateinit var appData: AppData

    /**
     * Captured in onPrepareOptionsMenu and null until the menu is first prepared; the delayed
     * guide in dismissNetworkProgressDialog finds its target through it.
     */
    private var menu: Menu? = null
    /**
     * Assigned in the init block at construction, so it is already set when onCreate builds the
     * view model factory.
     */
    private val authManager: AuthManager
    private var castPlayerView: VidiCastPlayerView? = null
    /**
     * Set only by the search menu item and consumed once by onDrawerStateChanged, which then
     * re-enables the up button and clears it.
     */
    private var isSearchClicked = false
    /**
     * True when the current profile is neither ADULT nor TEEN; recomputed in onPrepareOptionsMenu
     * and brought back in line in onActivityResult.
     */
    private var userRestricted = false
    private var errorView: ErrorInlineViewManager? = null
    /**
     * Set together with odlMetdataDto in onLanguageSelection and read when the language screen
     * returns with request code 60000; both are cleared after a download starts.
     */
    private var odlActionModel: OdlActionModel? = null
    private var odlMetdataDto: OdlMetadataDto? = null

    private var drawerLayout: DrawerLayout? = null
    /**
     * Created in onCreate once the layout exists; stays null before that, hence the safe calls
     * elsewhere.
     */
    var navTabController: NavTabController? = null
    private var homePageViewModel: HomePageViewModel? = null
    private lateinit var brandConfiguration: BrandConfiguration
    private lateinit var entitlementsManager: VideoEntitlementsManager

    @Inject
    lateinit var optInCheck: OptInCheck

    /**
     * Pushes a screen-load event with a login overlay screen tag and login screen type;
     * onDrawerOpened calls it on every drawer opening.
     */
    fun logAnalytics() {
        AnalyticsHelper.Builder("screen load")
            .addScreenName(AnalyticsHelper.getScreenTag("login", "overlay"))
            .addScreenType("login")
            .build()
            .pushEvent()
    }

    init {
        // Runs at construction, before onCreate, so setupViewModel can hand authManager to the
        // factory.
        authManager = AwlApplication.bondComponent.authManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These lookups and the injection below come before setupViewModel because the factory
        // reads brandConfiguration, precious, authManager and entitlementsManager; reading a
        // lateinit property before it is assigned throws.
        brandConfiguration = (application as AwlCoreComponentProvider).provideAwlCoreComponent()?.brandConfiguration!!
        precious = (application as BondPreciousComponentProvider).provideBondPreciousCoponent().precious
        entitlementsManager = (application as BondCoreComponentProvider).
            provideBondCoreComponent().getVideoEntitlementsManager()
        AwlApplication.bondComponent.injectMainActivity(this)
        setupViewModel()
        // The view model is already created and observed at this point; the layout is set only
        // after super.onCreate.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        val findViewById = findViewById<DrawerLayout>(R.id.awl_application_drawerLayout)
        // Registering here makes the slide, open, close and state callbacks below fire; onDestroy
        // removes the listener again.
        findViewById.addDrawerListener(this)
        drawerLayout = findViewById
        // Puts a fresh drawer view into its container each time the activity is created.
        supportFragmentManager.beginTransaction()
            .replace(R.id.navigation_view_container, AwlNavigationDrawerView())
            .commit()
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        // Needs tab_layout from the inflated layout and a non-null view model, so it must follow
        // setContentView and setupViewModel.
        navTabController = NavTabController(tabLayout, this, this, this, homePageViewModel!!)
        homePageViewModel!!.navTabEvent.observe(
            this,
            { event: NavLoadEvent ->
                when (event) {
                    is NavLoadEvent.FinishedLoading -> {
                        // When tabs finish loading, the first tab is opened with reload true,
                        // which clears the query cache in handleNavigationResponse; with no tabs,
                        // title, type and alias are all null and no extras are added.
                        val navTabController = navTabController
                        val navTab = navTabController?.tabs?.firstOrNull()
                        val title = navTab?.title
                        val screenType = navTab?.type
                        val alias = navTab?.alias?.alias
                        homePageViewModel!!.navigateToRotatorHomePage(true, title, screenType, alias)
                    }

                    else -> {}
                }
            })

        // Only true shows the tabs; false or null leaves their visibility as it is.
        homePageViewModel!!.isRotatorHomeScreenFragmentVisible.observe(this, { isVisible: Boolean? ->
            if(isVisible == true){ hideTabs(false) }
        })

        errorView = ErrorInlineViewManager(AwlApplication.bondComponent.authManager, findViewById(R.id.errorViewContainer))
        castPlayerView = findViewById<View>(R.id.layout_mini_controller) as VidiCastPlayerView
        // Sizes the drawer for the current device and orientation; onConfigurationChanged repeats
        // this.
        legacyNavigationDrawerResize()
        // Both checks run again from onSignIn, but only when the display language has not changed.
        doOptInCheck()
        doFreeTrailCheck()
    }

    /**
     * The factory gets the activity wrapped in a WeakReference, so the view model holds no strong
     * reference to it. The navigation observer is registered before start() is called.
     */
    private fun setupViewModel() {
        homePageViewModel = ViewModelProvider(
            this, HomePageViewModelFactory(
                WeakReference(this), precious, authManager, entitlementsManager, brandConfiguration
            )
        )[HomePageViewModel::class.java]
        homePageViewModel!!.navigation.observe(this, { response: HomePageViewModelResponse? -> handleNavigationResponse(response) })
        homePageViewModel!!.start()
    }

    override fun onJwtRefreshed() {
        super.onJwtRefreshed()
        // After a token refresh the view model re-decides where the user should be.
        homePageViewModel!!.decideNavigation()
    }

    /**
     * Every call first shows the toolbar and hides the tabs; only the home, live and library
     * branches show the tabs again, and Welcome hides the toolbar. A null or unmatched response
     * leaves just those two effects. Extras are put on fragmentNavigation.next() ahead of
     * navigateTo, an order each branch keeps.
     */
    private fun handleNavigationResponse(navigationResponse: HomePageViewModelResponse?) {
        fragmentNavigation.printBackstack()
        layoutCraveTvToolbar.visibility = View.VISIBLE

        hideTabs(true)
        if (navigationResponse is NavigationForcedAppUpdate) {
            // The dialog carries GO_TO_PLAY_STORE and FINISH_ACTIVITY, which
            // onAlertDialogButtonClicked turns into opening the store page or finishing the
            // activity.
            showInformationDialog(
                AlertDialogMessage(
                    this, R.string.new_version_txt, R.string.force_app_update, R.string.update, R.string.no_thanks,
                    AlertDialogAction(AlertDialogActionCode.GO_TO_PLAY_STORE, AlertDialogActionCode.FINISH_ACTIVITY)
                )
            )
        } else if (navigationResponse is HomePageViewModelResponse.NavigationWelcomePage) {
            hideTabs(true)
            layoutCraveTvToolbar.visibility = View.GONE
            // Replaces the content without adding a back stack entry, unlike most branches below.
            fragmentNavigation.navigateTo(WelcomeFragment::class.java, FragmentOperation.REPLACE, false)
        } else if (navigationResponse is NavigationProfileSelection) {
            val response = navigationResponse
            // The back stack is cleared only when the response asks for it; EXTRA_SWITCH_PROFILE
            // carries whether this is a profile switch.
            if (response.clearBackStack) fragmentNavigation.clearBackStack(true)
            fragmentNavigation.next().putExtra("EXTRA_SWITCH_PROFILE", response.isSwitchProfileFlow)
            fragmentNavigation.navigateTo(ProfileChooserFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is HomePageViewModelResponse.NavigationProfileEnterPasscode) {
            fragmentNavigation.next().putExtra("EXTRA_SIMPLE_PROFILE", navigationResponse.currentProfile)
            // Added on top of the current fragment instead of replacing it.
            fragmentNavigation.navigateTo(EnterPasscodeFragment::class.java, FragmentOperation.ADD, true)
        } else if (navigationResponse is HomePageViewModelResponse.NavigationProfileLogin) {
            // No screen change here; the view model logs the given profile in from the splash
            // flow.
            homePageViewModel!!.loginFromSplash(navigationResponse.profileId)
        } else if (navigationResponse is NavigationNoSubBlocking) {
            dismissNetworkProgressDialog()
            // Clearing the back stack first means back cannot lead past the blocking screen.
            fragmentNavigation.clearBackStack(true)
            fragmentNavigation.navigateTo(NoSubBlockingFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationChannelAccess) {
            dismissNetworkProgressDialog()
            fragmentNavigation
                .next()
                .putExtra("SHOW_BUTTON", navigationResponse.showButton)
            fragmentNavigation.navigateTo(ChannelAccessFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationRotatorHomePage) {
            // Clears the container before showing home; a reload also clears the query cache, and
            // each extra is added only when its field is non-null.
            hideTabs(false)
            fragmentNavigation.clearFragmentsFromContainer()
            if (navigationResponse.reload) precious.clearShoeqlCache()
            navigationResponse.alias?.let {
                fragmentNavigation.next().putExtra("EXTRA_ALIAS", it)
            }
            navigationResponse.title?.let {
                fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TITLE", it)
            }
            navigationResponse.type?.let {
                fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TYPE", it)
            }
            fragmentNavigation.navigateTo(RotatorHomeScreenFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is ApplicationUpdateLocale) {
            // Only bilingual brands react. When the device language differs from the profile's
            // uiLanguage, a locale is built from the display language (default "en") with the
            // Canadian country code and passed to onConfigurationChanged, which here also resizes
            // the drawer.
            if (brandConfiguration.isBilingual) {
                val currentProfile = authManager.currentProfile
                if (currentProfile != null && !Locale.getDefault().language.equals(currentProfile.uiLanguage, ignoreCase = true)) {
                    val uiLanguage = languageManager.displayLanguage.value ?: "en"
                    val locale = Locale(uiLanguage, Locale.CANADA.country)
                    val configuration = Configuration()
                    configuration.setLocale(locale)
                    onConfigurationChanged(configuration)
                }
            }
        } else if (navigationResponse is NavigationCollectionScreen) {
            // Wraps namespace and alias into a CollectionBundleExtra with a null third field and
            // the COLLECTION media type.
            fragmentNavigation.next().putExtra("EXTRA_COLLECTION",
                CollectionBundleExtra(
                    navigationResponse.namespace,
                    navigationResponse.alias,
                    null,
                    MobileSimpleAxisCollection.MediaType.COLLECTION
                )
            )
            fragmentNavigation.navigateTo(CollectionFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationRotatorLivePage) {
            // Same steps as the home branch, but leading to the live screen.
            hideTabs(false)
            fragmentNavigation.clearFragmentsFromContainer()
            if (navigationResponse.reload) precious.clearShoeqlCache()
            navigationResponse.alias?.let {
                fragmentNavigation.next().putExtra("EXTRA_ALIAS", it)
            }
            navigationResponse.title?.let {
                fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TITLE", it)
            }
            navigationResponse.type?.let {
                fragmentNavigation.next().putExtra("EXTRA_NAV_TAB_TYPE", it)
            }
            fragmentNavigation.navigateTo(RotatorLiveScreenFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationMyLibrary) {
            hideTabs(false)
            fragmentNavigation.clearFragmentsFromContainer()
            fragmentNavigation.navigateTo(MyLibraryNavTabFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationProfileCreateAdmin) {
            // The screen type tells the create screen which kind of profile to build.
            fragmentNavigation.next().putExtra(
                "EXTRA_PROFILE_SCREEN_TYPE", navigationResponse.screenType
            )
            fragmentNavigation.navigateTo(CreateProfileFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationProtectMasterScreen) {
            fragmentNavigation.navigateTo(
                ProtectMasterProfileFragment::class.java, FragmentOperation.REPLACE,
                true
            )
        } else if (navigationResponse is NavigationRemoveProfilesScreen) {
            fragmentNavigation.navigateTo(
                RemoveProfileFragment::class.java, FragmentOperation.REPLACE,
                true
            )
        } else if (navigationResponse is NavigationEditProfileScreen) {
            fragmentNavigation.navigateTo(EditProfileFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationEditProfileNameScreen) {
            fragmentNavigation.next().putExtra("EXTRA_NICKNAME", navigationResponse.username)
            fragmentNavigation.next().putExtra("EXTRA_ANALYTICS_TAG", navigationResponse.analyticsScreenName)
            fragmentNavigation.navigateTo(ChangeNicknameFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationEditProfilePinScreen) {
            fragmentNavigation.next().putExtra("EXTRA_ANALYTICS_TAG", navigationResponse.analyticsScreenName)
            fragmentNavigation.navigateTo(EditPasscodeFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is NavigationEditProfileLanguageScreen) {
            fragmentNavigation.next().putExtra("EXTRA_NICKNAME", navigationResponse.language)
            fragmentNavigation.next().putExtra("EXTRA_ANALYTICS_TAG", navigationResponse.analyticsScreenName)
            fragmentNavigation.navigateTo(EditLanguageFragment::class.java, FragmentOperation.REPLACE, true)
        } else if (navigationResponse is HomePageViewModelResponse.Error) {
            // Errors hide the toolbar and show the inline error view with a retry.
            showError()
        } else if (navigationResponse is NavigationOnboardingScreen) {
            dismissNetworkProgressDialog()
            fragmentNavigation
                .next()
                .putExtra("EXTRA_ONBOARDING_METADATA", navigationResponse.onboardingModel)
            // Added over the current screen; back from it is handled by
            // handleBackButtonClickOnOnboardingScreen.
            fragmentNavigation.navigateTo(OnboardingScreenFragment::class.java, FragmentOperation.ADD, true)
        }
        fragmentNavigation.printBackstack()
    }

    /**
     * Routes deep links by URI host, and for profile and auth by the last path segment; a missing
     * URI, an unknown host or an unknown segment does nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val uri = intent.data
        uri?.let {
            when (it.host) {
                "developer" -> {
                    // Developer options open as a separate activity; the other hosts open
                    // fragments.
                    activityNavigation
                        .next()
                        .putExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", true)
                    activityNavigation
                        .navigateTo(DevOptionActivity::class.java)
                }
                "versionInformation" -> {
                    fragmentNavigation
                        .next()
                        .putExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", true)
                    fragmentNavigation.navigateTo(VersionInformationFragment::class.java,
                            FragmentOperation.REPLACE, true)
                }
                "settings" -> {
                    fragmentNavigation
                        .next()
                        .putExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", true)
                    fragmentNavigation.navigateTo(SettingFragment::class.java,
                            FragmentOperation.REPLACE, true)
                }
                "profile" -> {
                    when (it.lastPathSegment) {
                        "edit" -> {
                            // Reuses the navigation handler directly, without going through the
                            // view model.
                            handleNavigationResponse(NavigationEditProfileScreen)
                        }
                        "remove" -> {
                            handleNavigationResponse(NavigationRemoveProfilesScreen)
                        }
                        "add" -> {
                            // With five or more profiles (size > 4) adding is refused with a
                            // dialog; with a null list the check is skipped and creation proceeds.
                            authManager.profiles?.let { profiles ->
                                if (profiles.size > 4) {
                                    showErrorDialog(
                                        AlertDialogMessage(
                                            this, R.string.information,
                                            R.string.profile_limit_reached,
                                            R.string.bmlib_common_ok,
                                            AlertDialogAction(DISMISS_DIALOG)
                                        )
                                    )
                                    return
                                }
                            }

                            // The createMasterProfile extra picks the master-profile screen;
                            // missing or false means a sub profile.
                            homePageViewModel!!.navigateToProfileCreationPage(
                                if (intent.extras?.getBoolean("createMasterProfile") == true) Screen.CREATE_MASTER_PROFILE else Screen.CREATE_SUB_PROFILE)
                        }
                        "switch" -> {
                            handleNavigationResponse(NavigationProfileSelection(isSwitchProfileFlow = true))
                        }
                        "awl-auth-profile-selection" -> {
                            // Profiles passed back from the auth flow update the session only when
                            // the list is non-empty; navigation is re-decided either way.
                            val profileList = intent.extras?.getParcelableArrayList<SimpleProfile>("profileDetails") ?: arrayListOf()
                            if (profileList.isNotEmpty()) {
                                AwlApplication.bondComponent.sessionManager.onProfilesUpdated(profileList)
                            }
                            homePageViewModel!!.decideNavigation(true)
                        }
                    }
                }
                "auth" -> {
                    when (it.lastPathSegment) {
                        "signIn" -> {
                            launchAwlAuthActivity()
                        }
                        "signOut" -> {
                            // The query cache is cleared before the session signs out.
                            precious.clearShoeqlCache()
                            AwlApplication.bondComponent.sessionManager.onSignOut()
                        }
                        "channelAccess" -> {
                            handleNavigationResponse(NavigationChannelAccess(showButton = false))
                        }
                        "manageAccount" -> {
                            // Needs both a token query parameter and a current profile id; without
                            // either nothing opens. The {token}, {profileId} and {redir}
                            // placeholders of the configured URL are filled in, redir always being
                            // manageAccount, and the brand's service is appended as a query
                            // parameter.
                            it.getQueryParameter("token")?.let { token ->
                                authManager.currentProfile?.id?.let { profileId ->
                                    val manageAccountUrl = AwlApplication.appConfig.MAGIC_LINK_URL
                                        .replace("{token}", token)
                                        .replace("{profileId}", profileId)
                                        .replace("{redir}", "manageAccount") + "&service=${brandConfiguration.accountManagementService}"

                                    browserNavigation.navigateTo(manageAccountUrl)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each resume closes the drawer; for an authorized user it refetches profiles and, if none is
     * current afterwards, re-decides navigation.
     */
    override fun onResume() {
        super.onResume()
        toggleDrawer(false)
        if (authManager.isAuthorized()) {
            val profileChooserModel = ProfileChooserModel(precious)
            profileChooserModel.fetchProfiles(FetchProfilesCallback(AwlApplication.bondComponent.sessionManager, null,
                object : OnProfileListUpdateListener {
                    override fun onProfileListUpdated() {
                        if (authManager.currentProfile == null) homePageViewModel!!.decideNavigation(true)
                    }

                    override fun onProfileListUpdateFailed(message: String, errorCode: Int) {
                    }
                }
            ))
            // Shows the platform-not-supported dialog at most once; see
            // isPlatformNotSupportedAlertSeen.
            isPlatformNotSupportedAlertSeen()
        }

        // Brings the mini cast controller back when a cast session is active.
        if (isCastConnected && castPlayerView != null) {
            castPlayerView?.visibility = View.VISIBLE
        }
        navTabController?.maybeRefreshLayout()
    }

    /**
     * Besides dismissing, shows the sign-in guide once, and only when onboarding is enabled for
     * the brand.
     */
    override fun dismissNetworkProgressDialog() {
        super.dismissNetworkProgressDialog()
        if (!appData.guideSeen) {
            if (brandConfiguration.isOnboardingEnabled){
                // The flag is set before the delayed post, so if the target view cannot be found
                // later the guide is not attempted again.
                appData.guideSeen = true
                // Waits 500 ms on the main looper before looking up the target.
                Handler(Looper.getMainLooper()).postDelayed({
                    // If the nickname menu item, its action view or its visibility is missing, the
                    // return leaves the posted block without showing anything.
                    TapTargetView.showFor(this,  // `this` is an Activity
                        TapTarget.forView(menu?.findItem(R.id.menu_item_nickname)?.actionView?.takeIf { it.isShown } ?: return@postDelayed, resources.getString(R.string.welcome_sign_in), resources.getString(R.string.log_in_for_features))
                            .titleTextSize(20) // Specify the size (in sp) of the title text
                            .tintTarget(false) // Whether to tint the target view's color
                            .outerCircleAlpha(0.8f) // Specify the alpha amount for the outer circle
                            .outerCircleColor(R.color.onboarding_background_color) // Specify a color for the outer circle
                            .targetCircleColor(R.color.onboarding_target_color)   // Specify a color for the target circle
                            .titleTextColor(R.color.onboarding_text_color)      // Specify the color of the title text
                            .descriptionTextSize(14)            // Specify the size (in sp) of the description text
                            .descriptionTextAlpha(1.toFloat())
                            .descriptionTextColor(R.color.onboarding_copy_color), object : TapTargetView.Listener() {
                        // Tapping the target only dismisses the overlay.
                        override fun onTargetClick(view: TapTargetView) {
                            super.onTargetClick(view)
                            view.dismiss(true)
                        }
                    })
                }, 500)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onCreate.
        if (drawerLayout != null) {
            drawerLayout!!.removeDrawerListener(this)
        }
    }

    /**
     * Uses the END gravity that legacyNavigationDrawerResize gives the drawer container; with no
     * drawer nothing happens.
     */
    private fun toggleDrawer(openDrawer: Boolean) {
        if (openDrawer) {
            if (drawerLayout != null) {
                drawerLayout!!.openDrawer(Gravity.END)
            }
        } else {
            if (drawerLayout != null) {
                drawerLayout!!.closeDrawer(Gravity.END)
            }
        }
    }

    private fun hideTabs(setHidden: Boolean) {
        // Looks the tab bar up on each call instead of keeping a reference.
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        tabLayout?.visibility = if (setHidden) View.GONE else View.VISIBLE
    }

    /**
     * Fragments opened through fragmentNavigation are placed in this container.
     */
    override fun getFragmentContainerResId(): Int {
        return R.id.fragment_content
    }

    /**
     * Branch order matters: result code 9 for an authorized user resets auth and returns before
     * any request code is looked at.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 9 && authManager.isAuthorized()) {
            authManager.reset()
            return
        }
        // Only the low 16 bits of the request code are compared, so the code still matches when
        // the request was started from a fragment.
        if ((requestCode and 0xFFFF) == VlsActivity.REQUEST_CODE) {
            // Result 2 selects English audio; any other result from the language screen selects
            // French.
            val audioLang = if (resultCode == 2) "en" else "fr"
            if (data != null) {
                data.data?.let {
                    val intent = Intent(this, VidiPlayerStreamingActivity::class.java).apply {
                        this.data = URIBuilderUtil.VideoURIBuilder.updateURIwithLanguage(it, audioLang, null, null)
                    }
                    // Starts from the top fragment when there is one so the result goes to it,
                    // otherwise from the activity; request code 6 in both cases.
                    fragmentNavigation.topFragment?.startActivityForResult(intent, 6)
                        ?: startActivityForResult(intent, 6)
                }
            }
            return
        }
        if (requestCode == 60000) {
            // Results above 1 mean a language was chosen: 2 gives "EN" and any higher value "FR".
            // Results of 0 or 1 reset the download state and keep the stored fields.
            if (resultCode > 1) {
                val actionModel = odlActionModel
                if (actionModel == null) {
                    // Without the stored action model the download cannot continue, so a generic
                    // error is shown and the fields are not cleared.
                    showInformationDialog(R.string.generic_error_msg)
                    return
                }
                val language = if (resultCode == 2) "EN" else "FR"

                odlMetdataDto?.let {
                    actionModel.startDownloadAfterLanguageSelection(it, language)
                }

                odlActionModel = null
                odlMetdataDto = null
            } else {
                odlMetdataDto?.let {
                    odlActionModel?.resetState(it)
                }
            }
            return
        }

        // Other request codes reach the superclass before the profile check below.
        super.onActivityResult(requestCode, resultCode, data)
        runOnUiThread {
            // Except for request code 1, result 3 re-reads the current profile. Example: a ADULT
            // profile gives false; if userRestricted was true it is flipped to false, so it always
            // ends equal to the computed value; then the tabs are rebuilt.
            if (requestCode != 1 && resultCode == 3) {
                val currentProfile = authManager.currentProfile
                val maturity = currentProfile?.maturity
                if ((maturity != SimpleProfile.Maturity.ADULT && maturity != SimpleProfile.Maturity.TEEN) != userRestricted) {
                    userRestricted = !userRestricted
                }
                restoreTabs()
            }
        }

        // Request code 256 is also forwarded to the opt-in library.
        if(requestCode == 256){
            OptIn.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Refreshes the menu, broadcasts the profile's languages and clears the query cache; the free
     * trial and opt-in checks run only when the display language did not change.
     */
    override fun onSignIn(simpleProfile: SimpleProfile) {
        super.onSignIn(simpleProfile)
        invalidateOptionsMenu()
        updateNewRelicAttribute(simpleProfile)
        precious.clearShoeqlCache()
        if (!didDisplayLanguageChanged()) {
            doFreeTrailCheck()
            doOptInCheck()
        }
    }

    /**
     * Sends two local broadcasts with the profile's UI and playback languages under the EventData
     * key; a null profile sends nothing.
     */
    private fun updateNewRelicAttribute(profile: SimpleProfile?) {
        profile?.let{
            val broadcaster = LocalBroadcastManager.getInstance(this)
            val languageIntent = Intent("UPDATE_UI_LANGUAGE")
            languageIntent.putExtra("EventData", profile.uiLanguage)
            broadcaster.sendBroadcast(languageIntent)

            val playbackIntent = Intent("UPDATE_PLAYBACK_LANGUAGE")
            playbackIntent.putExtra("EventData", profile.playbackLanguage)
            broadcaster.sendBroadcast(playbackIntent)
        }
    }

    /**
     * Clears download notifications when offline download is enabled, then restarts this activity
     * in a new cleared task and finishes the current one.
     */
    override fun onSignOut() {
        super.onSignOut()
        if(brandConfiguration.isOfflineDownloadEnabled) {
            OfflineDownloadHelper.clearAllNotification(this)
        }
        activityNavigation.navigateTo(MainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }

    private fun doOptInCheck() {
        optInCheck.perform(this, optInListener)
    }

    /**
     * Starts the free trial checker from the application's free trial component.
     */
    private fun doFreeTrailCheck() {
        (application as FreeTrialComponentProvider).provideFreeTrialComponent().getFreeTrialHelper().startChecker()
    }

    /**
     * Only logs the opt-in events.
     */
    private val optInListener: OptIn.OptInListener = object : OptIn.OptInListener {
        override fun onOptInActivityOpened() {
            AwlApplication.LOGGER.i("OptIn Opened")
        }

        override fun onDecisionStateResponse(decisionState: OptIn.DecisionState) {
            AwlApplication.LOGGER.i("OptIn decisionState  = $decisionState")
        }
    }

    /**
     * Keeps the selected screen type across reset so the same tab is selected again.
     */
    private fun restoreTabs() {
        if (navTabController != null) {
            val screenType = navTabController!!.screenType
            navTabController!!.reset()
            navTabController!!.selectTab(screenType)
        }
    }

    /**
     * Each tab change resets the toolbar image and reloads the watchlist when a media manager
     * exists.
     */
    override fun onNavTabChanged(screenType: SimpleNavigationScreen.ScreenType) {
        layoutCraveTvToolbar.setImage(R.drawable.ic_brand_logo)
        mediaManager?.loadWatchlist(authManager)
    }

    /**
     * An open drawer is closed first; onboarding back goes to the first tab; from the profile
     * screens the tabs are shown again before the normal back handling.
     */
    override fun onBackPressed() {
        if (drawerLayout?.isDrawerOpen(Gravity.END) == true) {
            toggleDrawer(false)
       } else if(fragmentNavigation.topFragment is OnboardingScreenFragment) {
            handleBackButtonClickOnOnboardingScreen()
       } else if (fragmentNavigation.topFragment is ProfileChooserFragment ||
            fragmentNavigation.topFragment is EditProfileFragment ||
            fragmentNavigation.topFragment is RemoveProfileFragment ||
            fragmentNavigation.topFragment is CreateProfileFragment ) {
            hideTabs(false)
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reselecting a tab resets the toolbar image and clears the fragment back stack on the UI
     * thread.
     */
    override fun onTabReselected(screenType: SimpleNavigationScreen.ScreenType) {
        runOnUiThread {
            layoutCraveTvToolbar.setImage(R.drawable.ic_brand_logo)
            fragmentNavigation.clearBackStack(false)
        }
    }

    /**
     * Retry resets the tab controller, which loads the tabs again.
     */
    override fun onTabLoadFailed() {
        errorView?.onError("", object : OnErrorDisplayActions {
            override fun onRetryClicked() {
                navTabController?.reset()
            }
            override fun gotoMyDownload() = NavigationToMyDownload.gotoMyDownload(fragmentNavigation,this@MainActivity)
        })
    }

    /**
     * The mini cast controller is hidden while the drawer moves or is open, and shown again when
     * it closes.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        if (isCastConnected && castPlayerView != null) {
            castPlayerView?.visibility = View.INVISIBLE
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        logAnalytics();
        if (isCastConnected && castPlayerView != null) {
            castPlayerView?.visibility = View.INVISIBLE
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        if (isCastConnected && castPlayerView != null) {
            castPlayerView?.visibility = View.VISIBLE
        }
    }

    /**
     * While the drawer is closed, a pending search click or a settling drawer enables the up
     * button and other states refresh the action bar; while it is open, the idle state enables the
     * up button and other states refresh.
     */
    override fun onDrawerStateChanged(newState: Int) {
        if (drawerLayout?.isDrawerOpen(Gravity.END) == false) {
            if (isSearchClicked) {
                setHomeAsUpEnabled(true)
                isSearchClicked = false
            } else if (DrawerLayout.STATE_SETTLING == newState) {
                setHomeAsUpEnabled(true)
            } else {
                invalidateActionBar()
            }
        } else if (newState == DrawerLayout.STATE_IDLE) {
            setHomeAsUpEnabled(true)
        } else {
            invalidateActionBar()
        }
    }

    /**
     * The mini controller appears once a cast session connects and is hidden on disconnect.
     */
    override fun onCastConnected(castSession: CastSession) {
        super.onCastConnected(castSession)

        if (isCastConnected && castPlayerView != null) {
            castPlayerView?.visibility = View.VISIBLE
        }
    }

    override fun onCastDisconnected() {
        super.onCastDisconnected()
        castPlayerView?.visibility = View.INVISIBLE
    }

    /**
     * Stores the model and metadata for onActivityResult, then opens the language screen with
     * request code 60000.
     */
    override fun onLanguageSelection(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto) {
       this.odlActionModel = odlActionModel
        this.odlMetdataDto = odlMetadata

        val intent = Intent(this, VlsActivity::class.java).apply {
            odlMetadata.originalPlaybackLanguage?.let {
                // Passed only when the original playback language is known; the match against "EN"
                // ignores case.
                putExtra(VlsActivity.EXTRA_IS_ORIGINALLY_EN, it.equals("EN",true))
            }
        }
        startActivityForResult(intent, 60000)
    }

    override fun onDownloadError(
        odlActionModel: OdlActionModel,
        odlMetadata: OdlMetadataDto,
        error: OfflineDownloadError
    ) {
        // A validation network failure shows the retry message when there is no connection and a
        // generic error otherwise; too many devices opens the registration dialog; any other error
        // shows its own message.
        when (error) {
            OfflineDownloadError.VALIDATION_NETWORK_FAIL -> {
                if(ConnectionUtils.hasNoInternetConnection(this)){
                    showInformationDialog(R.string.retry_dialog_message)
                }else{
                    showInformationDialog(R.string.generic_error_msg)
                }
            }
            OfflineDownloadError.VALIDATION_REGISTRATION_TOO_MANY_DEVICE -> {
                DeviceRegistrationHelper.showDeviceRegistrationDialog(this, precious)
            }
            else -> {
                showInformationDialog(error.messageResId)
            }
        }
    }

    /**
     * The callback dismisses the dialog and reports the click as handled.
     */
    private fun showInformationDialog(@StringRes message: Int) {
        val callback = DialogCallback { alertDialog: AlertDialog, _: AlertDialogActionCode? ->
            alertDialog.dismiss()
            true
        }
        showInformationDialog(AlertDialogMessage(this,
                R.string.information,
                message,
                R.string.bmlib_common_ok,
                AlertDialogAction(DISMISS_DIALOG)),
            callback)
    }

    /**
     * Example with 1200 pixels of width: a phone gets 1200 and the drawer is locked closed; a
     * portrait tablet gets 600 on tvdpi or 480 otherwise; a landscape tablet gets 400. Other
     * orientations keep the existing width.
     */
    private fun legacyNavigationDrawerResize() {
        val navigationDrawerContainer = findViewById<View>(R.id.navigation_view_container)
        // Reuses the container's DrawerLayout params when it has them, else makes wrap-content by
        // match-parent params.
        val params: DrawerLayout.LayoutParams = if (navigationDrawerContainer.layoutParams is DrawerLayout.LayoutParams) {
            navigationDrawerContainer.layoutParams as DrawerLayout.LayoutParams
        } else {
            DrawerLayout.LayoutParams(
                DrawerLayout.LayoutParams.WRAP_CONTENT,
                DrawerLayout.LayoutParams.MATCH_PARENT
            )
        }
        params.gravity = Gravity.END
        navigationDrawerContainer.fitsSystemWindows = true
        val widthPixels= resources.displayMetrics.widthPixels
        if(!resources.getBoolean(R.bool.is_tablet)) {
            /*Mobile devices:Navigation drawer occupy full width of the device*/
            params.width = widthPixels
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            /*TAB devices*/
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (resources.getBoolean(R.bool.is_tvdpi)){
                        /*tvdpi devices: navigation drawer occupies half of the width*/
                        params.width = widthPixels / 2
                    }else{
                        /*Navigation drawer will occupy 40% of the one side*/
                        params.width = (widthPixels / 2.5).toInt()
                    }
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    /*Navigation drawer occupy one-third of the one side*/
                    params.width = widthPixels / 3
                }
            }
        }
        navigationDrawerContainer.layoutParams = params
    }

    /**
     * The drawer is resized after every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        legacyNavigationDrawerResize()
    }

    private fun isPlatformNotSupportedAlertSeen() {
        // Shown only once, when the platform is not supported; the flag is stored in app data.
        if (!appData.isPlatformNotSupportedAlertSeen && !authManager.apiAuthManager.isPlatformSupported()) {
            showInformationDialog(R.string.platform_not_supported)
            appData.isPlatformNotSupportedAlertSeen = true
        }
    }

    private fun runBispCall() {
        try {
            Log.d("SubId", "Attempting to run BISP call to retrieve subId2...")
        } catch (e: Exception) {
            Log.d("SubId", "Exception thrown while attempting to run BISP call", e)
        }
    }

    private fun makeSubIdCall() {
        precious.getMobilitySubscriber(AwlApplication.appConfig.BISP_URL, AwlApplication.appConfig.SUBID_ENDPOINT, object: SubIdCallback {
            override fun onRequestSuccess(response: MobilitySubscriber) {
                (applicationContext as AwlApplication).welredorAnalyticsComponent?.sendSubId(response.subId2)
            }
            override fun onRequestError(code: Int, message: String, throwable: Throwable) {
                Log.d("SubId", "RUN BISP error: $code $message")
            }
        })
    }
    /**
     * Marks onboarding as shown and opens the first tab without reload, so the query cache is
     * kept.
     */
    private fun handleBackButtonClickOnOnboardingScreen(){
        navTabController?.isOnboardingScreenShown = true

        val navTab = navTabController?.tabs?.firstOrNull()
        val title = navTab?.title
        val screenType = navTab?.type
        val alias = navTab?.alias?.alias
        homePageViewModel!!.navigateToRotatorHomePage(false, title, screenType, alias)
    }
    /**
     * Records the splash as seen for the current profile, then goes back, which from the
     * onboarding screen leads to the first tab.
     */
    override fun onDismiss() {
        authManager.currentProfile?.id?.let { profileId ->
            appData.setOnBoardingSplashScreenSeen(profileId)
        }
        onBackPressed()
    }

    /**
     * Returns false only for codes not listed here, telling the caller no action was taken.
     */
    override fun onAlertDialogButtonClicked(alertDialog: AlertDialog, alertDialogActionCode: AlertDialogActionCode): Boolean {
        var didPerformAction = true
        when (alertDialogActionCode) {
            AlertDialogActionCode.FINISH_ACTIVITY -> {
                finish()
                didPerformAction = true
            }
            AlertDialogActionCode.GO_TO_PLAY_STORE -> {
                browserNavigation.navigateToPlaystore()
                activityNavigation.finish()
                didPerformAction = true
            }
            AlertDialogActionCode.RETRY_NETWORK -> {
                homePageViewModel!!.checkAppUpdate()
                didPerformAction = true
            }
            AlertDialogActionCode.GO_TO_LOGIN_SCREEN -> {
                AwlApplication.bondComponent.sessionManager.onSignOut()
                launchAwlAuthActivity()
                didPerformAction = true
            }
            AlertDialogActionCode.DISMISS_DIALOG -> {
                alertDialog.dismiss()
                didPerformAction = true
            }
            else -> {
                didPerformAction = false
            }
        }
        return didPerformAction
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps repeated menu creation from adding the items twice.
        menu.removeAllItems()
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Custom action views are wired to onOptionsItemSelected because clicks on an action view
        // do not reach the menu item on their own.
        this.menu = menu
        val menuItemNickName = menu.findItem(R.id.menu_item_nickname)
        menuItemNickName?.actionView?.let { actionView ->
            (actionView as? ProfileMenuActionBarItemView)?.let { profileMenuActionBarItemView ->
                profileMenuActionBarItemView.setManagers(authManager)
                profileMenuActionBarItemView.setOnClickListener {
                    onOptionsItemSelected(menuItemNickName)
                }
            }
        }

        val menuItemSearch = menu.findItem(R.id.menu_item_search)
        menuItemSearch?.actionView?.let { actionView ->
            (actionView as? SearchMenuActionBarItemView)?.let { searchMenuActionBarItemView ->
                searchMenuActionBarItemView.setOnClickListener {
                    onOptionsItemSelected(menuItemSearch)
                }
            }
        }

        // Without a current profile, userRestricted and search visibility keep their earlier
        // values; search shows only for ADULT and TEEN.
        if (authManager.currentProfile != null) {
            val maturity = authManager.currentProfile?.maturity
            userRestricted = !(maturity == SimpleProfile.Maturity.ADULT || maturity == SimpleProfile.Maturity.TEEN)
            MenuUtil.setSearchVisibility(menu, maturity == SimpleProfile.Maturity.ADULT || maturity == SimpleProfile.Maturity.TEEN)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Both items open the drawer when it is closed and close it otherwise.
            R.id.menu_item_nickname -> toggleDrawer(drawerLayout?.isDrawerOpen(Gravity.END) == false)
            R.id.menu_item_sign_in -> toggleDrawer(drawerLayout?.isDrawerOpen(Gravity.END) == false)
            android.R.id.home -> {
                onBackPressed()
                // Returns false after going back, unlike the other handled items.
                return false
            }
            R.id.menu_item_search -> {
                // The flag lets onDrawerStateChanged re-enable the up button once the drawer
                // closes.
                isSearchClicked = true
                toggleDrawer(false)
                fragmentNavigation.next().putExtra("EXTRA_ALWAYS_ENABLE_BACK_NAVIGATION", true)
                fragmentNavigation.navigateTo(SearchFragment::class.java,
                        FragmentOperation.REPLACE, true)
            }
            else -> return super.onOptionsItemSelected(menuItem)
        }
        return true
    }

    /**
     * Retry calls start() again, repeating the first navigation decision.
     */
    private fun showError() {
        layoutCraveTvToolbar.visibility = View.GONE
        errorView?.onError("", object : OnErrorDisplayActions {
            override fun onRetryClicked() = homePageViewModel!!.start()
            override fun gotoMyDownload() = NavigationToMyDownload.gotoMyDownload(fragmentNavigation,this@MainActivity)
        })
        errorView?.showLogo()
    }

    override fun onCorporatePagesLoaded() {
    }
}
