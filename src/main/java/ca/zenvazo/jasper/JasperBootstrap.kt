/*
 * Wires the Jasper object graph: one object reads platform-supplied values from
 * JasperConfiguration and builds repositories, use cases and the view-model controller factory
 * from them. A few fields are read eagerly when the object first initializes, so
 * JasperConfiguration must already hold them, file storage included, by then. Most use cases are
 * lazy and built on first access, and each pulls in its own dependencies in turn. For example,
 * castRemoteUseCase builds castContentUseCase, which builds castCapiRepository, then
 * castConfigurationUseCase, then brandConfigurationRepository. Services exposed through getters
 * are reread from JasperConfiguration on each access, but a lazy that receives one keeps the
 * instance it got when it was built.
 */
package ca.zenvazo.jasper

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService
import ca.zenvazo.jasper.advertising.JasperAdsRepository
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorUseCase
import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repositories.CastCapiRepository
import ca.zenvazo.jasper.api.capi.usecase.JasperChannelAffiliateScheduleUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperContentUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperScheduleUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.impl.JasperHttpRequestFactoryImpl
import ca.zenvazo.jasper.authentication.JasperAuthenticationRepository
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.connectivity.JasperConnectivityService
import ca.zenvazo.jasper.connectivity.JasperConnectivityUseCase
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationDataSourceRequest
import ca.zenvazo.jasper.datasources.impl.BrandConfigurationNetworkDataSourceImpl
import ca.zenvazo.jasper.datasources.impl.ExpiringStorageDataSourceImpl
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayerInstanceListener
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase
import ca.zenvazo.jasper.services.JasperDeviceCapabilityService
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.storage.JasperFileStorage
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.listeners.DebugTelemetryListener
import ca.zenvazo.jasper.toast.JasperToastRepository
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.JasperViewModelControllerFactory
import ca.zenvazo.jasper.advertising.impl.JasperAdsRepositoryImpl
import ca.zenvazo.jasper.advertising.impl.JasperAdsUseCaseImpl
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorUseCaseImpl
import ca.zenvazo.jasper.api.config.impl.JasperBrandConfigurationRepositoryImpl
import ca.zenvazo.jasper.api.config.impl.JasperCastConfigurationUseCaseImpl
import ca.zenvazo.jasper.api.capi.repositories.impl.CastCapiRepositoryImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.ContentUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.JasperChannelAffiliateScheduleUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.JasperScheduleUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.JasperSeriesUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.JasperUserSettingsUseCaseImpl
import ca.zenvazo.jasper.authentication.JasperAuthenticationRepositoryImpl
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCaseImpl
import ca.zenvazo.jasper.cast.usecase.impl.JasperCastRemoteUseCaseImpl
import ca.zenvazo.jasper.cast.usecase.impl.JasperCastRequestUseCaseImpl
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCaseImpl
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCaseImpl
import ca.zenvazo.jasper.connectivity.JasperConnectivityUseCaseImpl
import ca.zenvazo.jasper.i18n.JasperDynamicI18N
import ca.zenvazo.jasper.i18n.JasperI18NHelper
import ca.zenvazo.jasper.player.JasperAccessibilityUseCaseImpl
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCaseImpl
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCaseImpl
import ca.zenvazo.jasper.security.impl.JasperRootedDeviceDetectionUseCaseImpl
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCaseImpl
import ca.zenvazo.jasper.toast.JasperToastRepositoryImpl
import ca.zenvazo.jasper.toast.JasperToastUseCaseImpl
import ca.zenvazo.jasper.viewmodels.JasperViewModelControllerFactoryImpl

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged

import org.reactivestreams.Publisher

@JasperInternalAPI
object JasperBootstrap {
    /**
     * Captured once at object initialization, so later changes to
     * JasperConfiguration.platformConfiguration are not seen here. This includes the versionName
     * passed into castRequestUseCase and configurationExplorerUseCase.
     */
    private val platformConfiguration: JasperPlatformConfiguration = JasperConfiguration.platformConfiguration
    private val deviceScreenSize: Publisher<JasperDeviceScreenSize> = JasperConfiguration.deviceScreenSize

    /**
     * Delegated to atomic(...) so it can be reassigned at runtime; it starts as a wrapper around
     * the shared HttpConfiguration factory. castCapiRepository reads it only when first built, so
     * a reassignment after that does not reach it.
     */
    internal var httpRequestFactory: JasperHttpRequestFactory by atomic(JasperHttpRequestFactoryImpl(HttpConfiguration.httpRequestFactory))

    /**
     * Internal and assignable, starting null; this object itself neither reads nor writes it.
     */
    internal var korePlayerInstanceListener: JasperKorePlayerInstanceListener? by atomic(null)

    /**
     * Offline fallback brand configuration handed to brandConfigurationRepository. Being a
     * BehaviorSubject, it holds its latest value for new subscribers.
     */
    private val defaultOfflineRemoteConfiguration: BehaviorSubject<JasperBrandConfiguration> = JasperConfiguration.defaultOfflineRemoteConfiguration

    /**
     * Runs during object initialization and reads fileStorage, a getter declared further down.
     * That works because the getter has no backing field and goes straight to JasperConfiguration,
     * which therefore must have fileStorage set before JasperBootstrap is first touched. Stored
     * entries are encoded with the JasperBrandConfiguration serializer.
     */
    private val brandConfigurationStorageDataSource =
        ExpiringStorageDataSourceImpl<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration>(
            fileStorage,
            JasperBrandConfiguration.serializer()
        )
    /**
     * Built on the storage source above and on the raw HttpConfiguration factory rather than
     * httpRequestFactory. Reassigning httpRequestFactory therefore does not change how brand
     * configuration is fetched.
     */
    private val brandConfigurationNetworkDataSource =
        BrandConfigurationNetworkDataSourceImpl(
            brandConfigurationStorageDataSource,
            HttpConfiguration.httpRequestFactory
        )

    init {
        // Runs once, when the object is first initialized. The CancellableManager is created
        // inline and not kept, so this object holds no handle that would stop the monitoring.
        DebugTelemetryListener(JasperLogger.instance).startMonitoring(CancellableManager())
    }

    /**
     * distinctUntilChanged drops consecutive repeats, so EN emitted twice in a row reaches i18n
     * and the content and series use cases only once.
     */
    val uiLanguage: Publisher<JasperLanguage> = JasperConfiguration.uiLanguage.distinctUntilChanged()

    /**
     * Built once on first access, which is also when stringOverrides is evaluated. Only the
     * English and French translations held by JasperConfiguration at that moment are passed in,
     * and any other language gets no override map.
     */
    val i18n: I18N by lazy {
        JasperDynamicI18N(
            uiLanguage,
            JasperI18NHelper,
            stringOverrides,
            CancellableManager()
        )
    }

    val debugOverlayVisible: BehaviorSubject<Boolean> = JasperConfiguration.debugOverlayVisible

    private val castPlayerConfiguration: BehaviorSubject<JasperCastPlayerConfiguration> = JasperConfiguration.castPlayerConfiguration

    /**
     * Receives JasperConfiguration.userSettings as it stands when first requested;
     * castRemoteUseCase also depends on it.
     */
    val userSettingsUseCase: JasperUserSettingsUseCase by lazy {
        JasperUserSettingsUseCaseImpl(
            JasperConfiguration.userSettings
        )
    }

    /**
     * Building it reads platformInformation, which throws IllegalStateException when
     * JasperConfiguration has none. A Kotlin lazy whose initializer throws stays uninitialized, so
     * the next access tries again rather than caching the failure.
     */
    val brandConfigurationRepository: JasperBrandConfigurationRepository by lazy {
        JasperBrandConfigurationRepositoryImpl(
            platformInformation.platform,
            connectivityPublisher,
            brandConfigurationNetworkDataSource,
            defaultOfflineRemoteConfiguration
        )
    }

    private val authenticationRepository: JasperAuthenticationRepository by lazy {
        JasperAuthenticationRepositoryImpl()
    }

    private val toastRepository: JasperToastRepository by lazy {
        JasperToastRepositoryImpl()
    }
    /**
     * Shared by the content, series and channel-affiliate schedule use cases. All CAPI calls
     * therefore go through one instance, built on the httpRequestFactory current at first use.
     */
    private val castCapiRepository: CastCapiRepository by lazy {
        CastCapiRepositoryImpl(
            httpRequestFactory,
            castConfigurationUseCase
        )
    }

    /**
     * versionName is read once at construction. deviceIdProvider is a lambda that rereads deviceId
     * from JasperConfiguration on every call, so a device id set or changed later is still picked
     * up; it may be null.
     */
    val castRequestUseCase: JasperCastRequestUseCase by lazy {
        JasperCastRequestUseCaseImpl(
            platformConfiguration.versionName,
            platformInformation,
            deviceIdProvider = { deviceId }
        )
    }

    val authenticationUseCase: JasperAuthenticationUseCase by lazy {
        JasperAuthenticationUseCaseImpl(
            authenticationRepository
        )
    }

    val toastUseCase: JasperToastUseCase by lazy {
        JasperToastUseCaseImpl(toastRepository)
    }

    val accessibilityUseCase: JasperAccessibilityUseCase by lazy {
        JasperAccessibilityUseCaseImpl(accessibilityService)
    }

    /**
     * Reading remoteConfigMigrateVersion forces brandConfigurationRepository to be built first,
     * including its platformInformation check.
     */
    val instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase by lazy {
        JasperInstanceSnapshotManagementUseCaseImpl(
            brandConfigurationRepository.remoteConfigMigrateVersion
        )
    }

    /**
     * Combines the brand configuration with the cast player configuration subject.
     * castCapiRepository depends on it, so the first CAPI use builds this and the brand repository
     * too.
     */
    internal val castConfigurationUseCase: JasperCastConfigurationUseCase by lazy {
        JasperCastConfigurationUseCaseImpl(
            brandConfigurationRepository,
            castPlayerConfiguration
        )
    }

    internal val castContentUseCase: JasperContentUseCase by lazy {
        ContentUseCaseImpl(
            castCapiRepository,
            uiLanguage
        )
    }

    /**
     * First access builds the content, schedule, request, configuration, authentication and
     * user-settings use cases if they do not exist yet. It also reads castService from
     * JasperConfiguration once and keeps that instance.
     */
    val castRemoteUseCase: JasperCastRemoteUseCase by lazy {
        JasperCastRemoteUseCaseImpl(
            castService,
            castContentUseCase,
            castScheduleUseCase,
            castRequestUseCase,
            castConfigurationUseCase,
            authenticationUseCase,
            userSettingsUseCase
        )
    }

    internal val castSeriesUseCase: JasperSeriesUseCase by lazy {
        JasperSeriesUseCaseImpl(
            castCapiRepository,
            uiLanguage
        )
    }

    private val channelAffiliateScheduleUseCase: JasperChannelAffiliateScheduleUseCase by lazy {
        JasperChannelAffiliateScheduleUseCaseImpl(
            castCapiRepository
        )
    }

    /**
     * Goes through the channel-affiliate schedule use case rather than the CAPI repository
     * directly, so it also builds castCapiRepository on first use.
     */
    internal val castScheduleUseCase: JasperScheduleUseCase by lazy {
        JasperScheduleUseCaseImpl(
            channelAffiliateScheduleUseCase
        )
    }

    val deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase by lazy {
        JasperDeviceScreenSizeUseCaseImpl(deviceScreenSize)
    }

    private val adsRepository: JasperAdsRepository by lazy {
        JasperAdsRepositoryImpl()
    }

    /**
     * Shares welredorService with welredorUseCase. Each lazy fetches it from JasperConfiguration
     * at its own first access, so both get the same instance only if JasperConfiguration still
     * holds it then.
     */
    val adsUseCase: JasperAdsUseCase by lazy {
        JasperAdsUseCaseImpl(
            platformInformation,
            welredorService,
            JasperConfiguration.urlProvider,
            adsRepository
        )
    }

    val welredorUseCase: JasperWelredorUseCase by lazy {
        JasperWelredorUseCaseImpl(welredorService)
    }

    /**
     * Both arguments are read from JasperConfiguration at construction and kept for the life of
     * the use case.
     */
    val connectivityUseCase: JasperConnectivityUseCase by lazy {
        JasperConnectivityUseCaseImpl(connectivityPublisher, connectivityService)
    }
    val platformConfigurationUseCase: JasperPlatformConfigurationUseCase by lazy {
        JasperPlatformConfigurationUseCaseImpl(platformConfiguration)
    }

    val clipboardUseCase: JasperClipboardUseCase by lazy {
        JasperClipboardUseCaseImpl(
            clipboardService = JasperConfiguration.clipboardService
        )
    }

    val configurationExplorerUseCase: JasperConfigurationExplorerUseCase by lazy {
        JasperConfigurationExplorerUseCaseImpl(
            browserService = JasperConfiguration.browserService,
            platform = platformInformation.platform,
            playerVersion = platformConfiguration.versionName
        )
    }

    val rootedDeviceDetectionUseCase: JasperRootedDeviceDetectionUseCase by lazy {
        JasperRootedDeviceDetectionUseCaseImpl(
            rootedDeviceDetectionService = JasperConfiguration.rootedDeviceDetectionService
        )
    }

    /**
     * Receives the whole bootstrap object, which gives the factory access to every use case
     * exposed here, lazily built on demand.
     */
    val viewModelControllerFactory: JasperViewModelControllerFactory by lazy {
        JasperViewModelControllerFactoryImpl(this)
    }

    /**
     * These getters have no backing field, so each access rereads JasperConfiguration. They only
     * reflect changes for code that reads them again rather than keeping the result.
     */
    private val castService: JasperCastService get() = JasperConfiguration.castService
    private val welredorService: JasperWelredorService get() = JasperConfiguration.welredorService

    private val connectivityService: JasperConnectivityService get() = JasperConfiguration.connectivityService

    private val accessibilityService: JasperAccessibilityService get() = JasperConfiguration.accessibilityService

    val brandImageFlowResourceProvider: JasperImageFlowProvider
        get() = JasperConfiguration.brandImageFlowResourceProvider
    private val fileStorage: JasperFileStorage get() = JasperConfiguration.fileStorage
    internal val deviceCapabilityService: JasperDeviceCapabilityService get() = JasperConfiguration.deviceCapabilityService
    /**
     * Throws IllegalStateException if JasperConfiguration has no platform information. Every lazy
     * that reads it (brand repository, cast requests, ads, configuration explorer) fails the same
     * way on first access.
     */
    val platformInformation: JasperPlatformInformation
        get() = JasperConfiguration.platformInformation
            ?: throw IllegalStateException("Missing bootstrap JasperPlatformInformation")

    /**
     * Same rule as platformInformation: a null list throws instead of falling back to empty.
     * Nothing in this object reads it.
     */
    val manifestTypes: List<JasperManifestType>
        get() = JasperConfiguration.manifestTypes
            ?: throw IllegalStateException("Missing bootstrap ManifestType list")

    val deviceId: String?
        get() = JasperConfiguration.deviceId

    /**
     * Builds a new map on each access; only the i18n initializer reads it, once.
     */
    private val stringOverrides: Map<JasperLanguage, Map<String, String>>
        get() = mapOf(
            JasperLanguage.EN to JasperConfiguration.englishTranslations,
            JasperLanguage.FR to JasperConfiguration.frenchTranslations
        )

    /**
     * Read by brandConfigurationRepository and connectivityUseCase when each is built, and each
     * keeps the publisher it got then.
     */
    val connectivityPublisher: Publisher<ConnectivityState>
        get() = JasperConfiguration.connectivityPublisher
}
