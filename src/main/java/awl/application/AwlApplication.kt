/*
 * Builds the app's object graph once in onCreate, in a fixed order where each component takes
 * earlier ones as inputs: the core component from the brand configuration and default display, the
 * Bond core component from the core's URLs and the saved session, Precious on top of it, then the
 * app-wide BondComponent and SharedComponent, then the feature components that need them. Outside
 * code reaches these through the companion statics or the provider interfaces, so both are unset
 * until onCreate runs. onBondPropertyChanged writes token and device id changes back into AppData,
 * and onCreate ends by registering the injected analytics components.
 */
package awl.application

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Display
import androidx.lifecycle.LifecycleOwner
import awl.application.analytics.BrazeAnalyticsComponent
import awl.application.analytics.FacebookAnalyticsComponent
import awl.application.analytics.MParticleAnalyticsComponent
import awl.application.analytics.OmnitureAnalyticsComponent
import awl.application.analytics.WelredorAnalyticsComponent
import awl.application.brand.AwlBrandConfiguration
import awl.application.newrelic.AwlNewRelic
import awl.application.navdrawer.dagger.AwlNavigationDrawerComponent
import awl.application.navdrawer.dagger.DaggerAwlNavigationDrawerComponent
import awl.application.util.CapiDateUtil
import awl.application.v4.freeTrial.dagger.DaggerFreeTrialComponent
import awl.application.v4.freeTrial.dagger.FreeTrialComponent
import awl.application.v4.freeTrial.dagger.FreeTrialComponentProvider
import awl.application.v4.injection.BondComponent
import awl.application.v4.injection.BondModule
import awl.application.v4.injection.DaggerBondComponent
import awl.application.v4.injection.DaggerSharedComponent
import awl.application.v4.injection.NetworkModule
import awl.application.v4.injection.SharedComponent
import awl.application.v4.odl.OdlComponentProvider
import awl.application.v4.odl.action.DaggerOdlActionComponent
import awl.application.v4.odl.action.OdlActionComponent
import awl.application.v4.odl.action.OdlActionModel
import awl.application.v4.session.SessionManager
import awl.application.vidi.VidiPlayerStyle
import awl.application.vidi.dagger.DaggerVidiComponent
import awl.application.vidi.dagger.VidiComponent
import awl.application.vidi.dagger.VidiComponentProvider
import awl.core.application.AppConfig
import awl.core.application.BrandConfiguration
import awl.core.config.AwlRemoteConfig
import awl.core.config.dagger.AwlRemoteConfigComponent
import awl.core.config.dagger.AwlRemoteConfigComponentProvider
import awl.core.config.dagger.DaggerAwlRemoteConfigComponent
import awl.core.dagger.AwlCoreComponent
import awl.core.dagger.AwlCoreComponentProvider
import awl.core.dagger.AwlCoreModule
import awl.core.dagger.DaggerAwlCoreComponent
import bond.core.PropertyChangedEvent
import bond.core.dagger.BondCoreComponent
import bond.core.dagger.BondCoreComponentProvider
import bond.core.dagger.DaggerBondCoreComponent
import bond.precious.dagger.BondPreciousComponent
import bond.precious.dagger.BondPreciousComponentProvider
import bond.precious.dagger.DaggerBondPreciousComponent
import ca.zenvazo.awl.optimizely.di.DaggerOptimizelyComponent
import ca.zenvazo.cravetv.analytics.ShelfTrackingManager
import ca.zenvazo.cravetv.analytics.optimizely.experiments.ShelfPositioningExperiment
import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.OfflineDownloadProvider
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VideoQuality
import com.facebook.FacebookSdk
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import evdanix.hagrid.HagridMigrationBridge
import evdanix.hagrid.HagridMigrationBridgeProvider
import org.json.JSONObject
import zenvazo.log.Log
import javax.inject.Inject

/**
 * The phone app. Builds the Dagger graph from the app's environment (the asset
 * env/environments.json, chosen by AppData.environment) and the brand configuration, keeps the
 * components the code reaches through the statics below, and registers the analytics components.
 */
class AwlApplication : Application(),
    AwlCoreComponentProvider,
    BondCoreComponentProvider,
    BondPreciousComponentProvider,
    OdlComponentProvider,
    FreeTrialComponentProvider,
    AwlRemoteConfigComponentProvider,
    VidiComponentProvider,
    HagridMigrationBridgeProvider {

    /**
     * Every lateinit here is assigned in onCreate; reading one before then throws
     * UninitializedPropertyAccessException, so code that may run earlier than the Application's
     * onCreate must not touch them.
     */
    companion object {
        const val UPDATE_IMMEDIATE_REQUEST_CODE = 1001
        const val UPDATE_FLEXIBLE_REQUEST_CODE = 1002

        /** Days an optional update may wait before the app asks for it. */
        const val DAYS_FOR_FLEXIBLE_UPDATE = 7

        /**
         * Starts as a logger tagged "Awl" so that logging works before the graph exists; onCreate
         * replaces it with the core component's log once that is built.
         */
        @JvmField
        var LOGGER: Log = Log.getInstance("Awl")

        /**
         * Stays 0 until onCreate reads the package info.
         */
        @JvmField
        var VERSION_CODE: Int = 0

        /**
         * Empty until onCreate runs, and stays empty when the package info carries no version
         * name.
         */
        @JvmField
        var VERSION_NAME: String = ""

        /**
         * Copied from the brand configuration in onCreate.
         */
        lateinit var uriScheme: String
        lateinit var appConfig: AppConfig
        lateinit var bondComponent: BondComponent
        lateinit var sharedComponent: SharedComponent
        lateinit var capiDateUtil: CapiDateUtil
        lateinit var optimizelyShelfTrackingExperiment: ShelfPositioningExperiment

        /**
         * Created with the companion object itself rather than in onCreate, so it exists even
         * before the graph is built.
         */
        @JvmField
        val shelfTrackingManager = ShelfTrackingManager()

        /**
         * Nullable mirror of the private coreComponent: null before onCreate instead of throwing
         * like a lateinit would.
         */
        var awlCoreComponent: AwlCoreComponent? = null

        /** The remote config, once HomePageViewModel has loaded it. */
        var remoteConfig: AwlRemoteConfig? = null
    }

    /**
     * Set by injectAwlApplication in onCreate, after the BondComponent exists.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Unlike the other analytics fields, this one may hold null, and onCreate skips registering it
     * in that case.
     */
    @JvmField
    @Inject
    var welredorAnalyticsComponent: WelredorAnalyticsComponent? = null

    @Inject
    lateinit var facebookAnalyticsComponent: FacebookAnalyticsComponent

    @Inject
    lateinit var omnitureAnalyticsComponent: OmnitureAnalyticsComponent

    @Inject
    lateinit var brazeAnalyticsComponent: BrazeAnalyticsComponent

    @Inject
    lateinit var mParticleAnalyticsComponent: MParticleAnalyticsComponent

    /**
     * The private components are assigned only in onCreate; the provide methods below return them
     * as they are, so a provider call before onCreate throws.
     */
    private lateinit var brandConfiguration: BrandConfiguration
    private lateinit var coreComponent: AwlCoreComponent
    private lateinit var bondCoreComponent: BondCoreComponent
    private lateinit var bondPreciousComponent: BondPreciousComponent
    private lateinit var vidiComponent: VidiComponent
    private lateinit var freeTrialComponent: FreeTrialComponent
    private lateinit var remoteConfigComponent: AwlRemoteConfigComponent
    /**
     * Guards initializeFacebook so that the Facebook component is added to the analytics manager
     * at most once per process.
     */
    private var facebookInitialized = false
    private lateinit var newRelicSubscriptionCheck: NewRelicSubscriptionCheck

    /** The same component as the static [AwlApplication.bondComponent]. */
    val bondComponent: BondComponent
        get() = Companion.bondComponent

    /** The same component as the static [AwlApplication.sharedComponent]. */
    val sharedComponent: SharedComponent
        get() = Companion.sharedComponent

    /**
     * Order matters throughout: each builder below takes components built above it, and field
     * injection needs the BondComponent, so steps cannot be moved freely.
     */
    override fun onCreate() {
        super.onCreate()
        // Uses the int versionCode, which is deprecated in favour of the long version code.
        packageManager.getPackageInfo(packageName, 0).let {
            @Suppress("DEPRECATION")
            VERSION_CODE = it.versionCode
            VERSION_NAME = it.versionName ?: ""
        }

        // Runs after the version name is known so that New Relic is started with it.
        AwlNewRelic.start(this, resources.getString(R.string.nrkey), VERSION_NAME, LOGGER)
        VidiPlayerStyle.setApplication(this)

        // Everything below reads this brand configuration, so it must be built first.
        brandConfiguration = AwlBrandConfiguration(resources)
        newRelicSubscriptionCheck = NewRelicSubscriptionCheck(this, brandConfiguration.isRepackagedBrand)
        uriScheme = brandConfiguration.uriScheme

        val display = (getSystemService(DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
        // The application is passed twice, filling two separate parameters of the factory,
        // together with the default display and the brand's product screen tag.
        coreComponent = DaggerAwlCoreComponent.factory()
            .create(this, this, display, brandConfiguration.productScreenTag, AwlCoreModule(brandConfiguration))
        awlCoreComponent = coreComponent
        // From here on LOGGER is the core component's log; anything logged earlier went to the
        // "Awl" logger.
        LOGGER = coreComponent.log
        appConfig = coreComponent.appConfig
        // AppData holds the session saved by onBondPropertyChanged on an earlier run.
        val appData = coreComponent.appData
        val languageManager = coreComponent.languageManager

        // The same map serves both as the auth manager's entitlement mapping and as the
        // subscription map.
        val subscriptionMap = brandConfiguration.subscriptionMap()
        val bondCoreBuilder = DaggerBondCoreComponent.builder()
            .capiUrl(appConfig.VIDI_BASE_URL)
            .userMgmtUrl(appConfig.USER_MGMT_URL)
            .recoUrl(appConfig.RECO_URL)
            .graphqlEndpoint(appConfig.VIDI_GRAPHQL_ENDPOINT)
            .onPropertyChangeDelegate(::onBondPropertyChanged)
            .authManagerDisplayLanguage(languageManager.displayLanguage.value ?: brandConfiguration.defaultLanguage())
            .authManagerPlaybackLanguage(languageManager.playbackLanguage.value ?: brandConfiguration.defaultLanguage())
            .authManagerBasicAuthToken(brandConfiguration.basicAuthToken)
            .authManagerEntitlementMapping(subscriptionMap)
            .subscriptionMap(subscriptionMap)
            .setRepackagesBrand(brandConfiguration.isRepackagedBrand)
        // the saved session, when there is one
        appData.jwt?.let { bondCoreBuilder.authManagerJwt(it) }
        // Each saved value is passed only when present, so a first start or a signed-out user
        // builds Bond with no session.
        appData.refresh?.let { bondCoreBuilder.authManagerRefresh(it) }
        appData.deviceId?.let { bondCoreBuilder.authManagerDeviceId(it) }
        bondCoreComponent = bondCoreBuilder.build()
        // Precious callbacks are posted to a main-looper handler, so listeners run on the UI
        // thread.
        bondPreciousComponent = DaggerBondPreciousComponent.builder()
            .callbackHandler(Handler(Looper.getMainLooper()))
            .bondCoreComponent(bondCoreComponent)
            .build()
        // Needs the core, Bond core and Precious components, so it must follow them; the feature
        // components below take it in turn.
        Companion.bondComponent = DaggerBondComponent.builder()
            .awlCoreCompoent(coreComponent)
            .bondCoreComponent(bondCoreComponent)
            .bondPreciousComponent(bondPreciousComponent)
            .bondModule(BondModule(NetworkModule.getUserAgent()))
            .build()
        // Only needs the core component, and supplies capiDateUtil and the offline video factory
        // used by provideOdlActionComponent.
        Companion.sharedComponent = DaggerSharedComponent.builder().awlComponet(coreComponent).build()
        capiDateUtil = Companion.sharedComponent.capiDateUtil
        // Vidi and free-trial components both take the BondComponent, so they cannot be built
        // before it.
        vidiComponent = DaggerVidiComponent.builder()
            .awlCoreComponent(coreComponent)
            .bondPreciousComponent(bondPreciousComponent)
            .bondComponent(Companion.bondComponent)
            .build()
        freeTrialComponent = DaggerFreeTrialComponent.builder()
            .awlCoreComponent(coreComponent)
            .bondPreciousComponent(bondPreciousComponent)
            .bondComponent(Companion.bondComponent)
            .build()
        // The environment name is read from the app config's JSON; optString gives an empty string
        // when "envName" is absent, and the JSONObject constructor throws JSONException if the
        // text is not valid JSON.
        remoteConfigComponent = DaggerAwlRemoteConfigComponent.builder()
            .baseUrl(appConfig.ASSET_URL)
            .brand(brandConfiguration.brandName)
            .environment(JSONObject(appConfig.json).optString("envName"))
            .build()
        // Only the experiment object is kept; the component that produced it is discarded.
        optimizelyShelfTrackingExperiment = DaggerOptimizelyComponent.builder()
            .awlCoreComponent(coreComponent)
            .bondApiAuthManager(bondCoreComponent)
            .build()
            .getOptimizelyShelfPositionExperiment()

        // The Facebook component below needs the SDK started; on a device its init provider has
        // already done so and this does nothing.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(applicationContext)
        // Fills sessionManager and the analytics fields; the analytics registration below reads
        // those fields and would throw if this ran later.
        Companion.bondComponent.injectAwlApplication(this)
        // Brands without offline downloads never start the download service.
        if (brandConfiguration.isOfflineDownloadEnabled) {
            try {
                // When the device lacks the needed DRM support, the exception skips setting the
                // manifest template and is only logged, so the app starts without offline
                // downloads.
                OfflineDownload.start(this, bondCoreComponent.getBondProvider())
                OfflineDownloadProvider.getConfig().setManifestTemplate(appConfig.OFFLINE_DOWNLOAD_URL)
            } catch (e: UnsupportedDrmException) {
                LOGGER.e("Offline downloads unavailable: ${e.message}")
            }
        }

        // A first start's video quality, by the rule of a sign-in (AbstractWindowActivity.setVideoQuality), so that the
        // settings find one among their choices signed out too
        VideoPlayerPreferences(this).run {
            // A negative stored value means none was ever chosen. For example, on a first start
            // where the auth manager reports HD quality, ULTIMATE is stored, otherwise BETTER;
            // later starts keep whatever value is stored.
            if (videoQuality < 0) videoQuality = if (bondCoreComponent.getBondApiAuthManager().isHdVideoQuality()) VideoQuality.ULTIMATE else VideoQuality.BETTER
        }

        // Facebook's component is not added here; initializeFacebook adds it once the remote
        // config allows it.
        val analyticsManager = AnalyticsManagerProvider.getInstance()
        analyticsManager.addAnalyticsComponent(omnitureAnalyticsComponent)
        analyticsManager.addAnalyticsComponent(mParticleAnalyticsComponent)
        welredorAnalyticsComponent?.let { analyticsManager.addAnalyticsComponent(it) }
        // Braze is registered only for brands that enable it.
        if (brandConfiguration.isBrazeAnalyticsEnabled) {
            analyticsManager.addAnalyticsComponent(brazeAnalyticsComponent)
        }
    }

    /**
     * Bond refreshes the tokens and assigns the device id by itself; they are kept in AppData so
     * that the next start signs in with them.
     */
    private fun onBondPropertyChanged(event: PropertyChangedEvent) {
        // Bond calls this delegate for each property change; only the two event types below are
        // handled.
        val appData = coreComponent.appData
        when (event) {
            is PropertyChangedEvent.AccessTokens -> {
                // Saving both tokens lets the next onCreate pass them to the Bond builder and
                // resume the session.
                appData.jwt = event.jwt
                appData.refresh = event.refresh
                AwlNewRelic.updateNewRelicAttributes(this, bondCoreComponent.getVideoEntitlementsManager(), Companion.bondComponent.authManager)
                // Each new token is checked for a change of subscription.
                newRelicSubscriptionCheck.checkSubscriptionChange(event.jwt)
            }
            is PropertyChangedEvent.DeviceId -> appData.deviceId = event.deviceId
        }
    }

    /**
     * Starts reporting to Facebook app events once the remote config allows it; later calls do
     * nothing.
     */
    fun initializeFacebook() {
        // Returns when already done, when the remote config is not yet loaded (null), or when its
        // flag is false or missing; only an explicit true goes on.
        if (facebookInitialized || remoteConfig?.app?.facebookSdkEnabled != true) return
        // Set before registering so that a second call returns at the check above.
        facebookInitialized = true
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(facebookAnalyticsComponent)
    }

    /**
     * Builds a new component on each call, bound to the given lifecycle owner, activity and
     * resources, so callers should not share it across activities.
     */
    fun provideAwlNavigationDrawerComponent(
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        resources: Resources
    ): AwlNavigationDrawerComponent = DaggerAwlNavigationDrawerComponent.builder()
        .awlCoreComponent(coreComponent)
        .bondComponent(Companion.bondComponent)
        .bondPreciousComponent(bondPreciousComponent)
        .lifecycleOwner(lifecycleOwner)
        .activity(activity)
        .resources(resources)
        .build()

    /**
     * These return the components built in onCreate without building anything, so each call
     * returns the same instance.
     */
    override fun provideAwlCoreComponent(): AwlCoreComponent = coreComponent

    override fun provideBondCoreComponent(): BondCoreComponent = bondCoreComponent

    override fun provideBondPreciousCoponent(): BondPreciousComponent = bondPreciousComponent

    override fun provideVidiComponent(): VidiComponent = vidiComponent

    override fun provideFreeTrialComponent(): FreeTrialComponent = freeTrialComponent

    override fun provideAwlRemoteConfigComponent(): AwlRemoteConfigComponent = remoteConfigComponent

    /** The sign-in screens' bridge to the account services. */
    override fun provideHagridMigrationBridge(): HagridMigrationBridge = HagridMigrationBridge(bondPreciousComponent.precious)

    /**
     * Builds a new component on each call; the required listener is always set, the two optional
     * ones only when not null.
     */
    override fun provideOdlActionComponent(
        onUserActionRequiredListener: OdlActionModel.OnUserActionRequiredListener,
        onLanguageSelectionListenerListener: OdlActionModel.OnLanguageSelectionListener?,
        onDownloadErrorListener: OdlActionModel.OnDownloadErrorListener?
    ): OdlActionComponent {
        val builder = DaggerOdlActionComponent.builder()
            .awlComponent(coreComponent)
            .offlineVideoFactory(Companion.sharedComponent.offlineVideoFactory)
            .onUserActionRequiredListener(onUserActionRequiredListener)
        // Skipping the builder call for a null listener leaves that binding unset.
        onLanguageSelectionListenerListener?.let { builder.onLanguageSelectionListenerListener(it) }
        onDownloadErrorListener?.let { builder.onDownloadErrorListener(it) }
        // build() checks the required inputs, so the core and shared components must already
        // exist.
        return builder.build()
    }
}
