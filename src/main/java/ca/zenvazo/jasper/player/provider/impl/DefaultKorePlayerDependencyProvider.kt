/*
 * Assembles everything one player needs, in two kinds of property. Getters forward to
 * JasperBootstrap on every read, so they return whatever the bootstrap holds at that moment.
 * Stored values are built once, at construction, from the brand configuration and this player's
 * destination code. Kotlin runs property initializers from top to bottom, so the private
 * repositories, uiLanguage and contentUseCase must stay above the use cases that take them. The
 * provide functions build new objects on each call and hand them this provider or its stored use
 * cases, so every session of the player shares one set of repositories and settings.
 */
package ca.zenvazo.jasper.player.provider.impl

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.advertising.impl.JasperDisplayAdsRepositoryImpl
import ca.zenvazo.jasper.advertising.impl.JasperDisplayAdsUseCaseImpl
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorUseCase
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repositories.impl.CapiRepositoryImpl
import ca.zenvazo.jasper.api.capi.repositories.impl.RecoRepositoryImpl
import ca.zenvazo.jasper.api.capi.usecase.BlackoutUseCase
import ca.zenvazo.jasper.api.capi.usecase.BookmarkUseCase
import ca.zenvazo.jasper.api.capi.usecase.ContentImageUseCase
import ca.zenvazo.jasper.api.capi.usecase.HeartbeatUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperMetadataUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperScheduleUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.capi.usecase.LiveRelatedContentUseCase
import ca.zenvazo.jasper.api.capi.usecase.RelatedContentUseCase
import ca.zenvazo.jasper.api.capi.usecase.TrickPlayUseCase
import ca.zenvazo.jasper.api.capi.usecase.UpNextUseCase
import ca.zenvazo.jasper.api.capi.usecase.impl.BlackoutUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.BookmarkUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.ContentImageUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.ContentPackageUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.ContentUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.HeartbeatUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.JasperChannelAffiliateScheduleUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.JasperScheduleUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.JasperSeriesUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.LiveRelatedContentUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.MetadataUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.RelatedContentUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.TrickPlayUseCaseImpl
import ca.zenvazo.jasper.api.capi.usecase.impl.UpNextUseCaseImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandApiConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerBlackoutConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerBookmarkConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConcurrencyConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getMultiLanguageEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getShouldUsePlaybackEndpoint
import ca.zenvazo.jasper.api.config.models.getUseSegmentedTextTracksOrDefault
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isSkipIntroEnabled
import ca.zenvazo.jasper.api.config.models.isSkipRecapEnabled
import ca.zenvazo.jasper.api.ssai.repository.impl.SSAIRepositoryImpl
import ca.zenvazo.jasper.api.ssai.usecase.SSAITrackingUseCaseImpl
import ca.zenvazo.jasper.api.ssai.usecase.SSAIUseCaseImpl
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.cast.usecase.impl.JasperWebCastDependenciesProviderImpl
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.connectivity.JasperConnectivityUseCase
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperErrorHandlerUseCase
import ca.zenvazo.jasper.player.JasperErrorHandlerUseCaseImpl
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.factory.AnalyticsUseCaseFactory
import ca.zenvazo.jasper.player.factory.PlayerViewModelControllerFactory
import ca.zenvazo.jasper.player.factory.TelemetryDispatcherFactory
import ca.zenvazo.jasper.player.impl.PlaybackSessionImpl
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.monitor.LivePlaybackBlackoutMonitor
import ca.zenvazo.jasper.player.monitor.LoadingTimeoutMonitor
import ca.zenvazo.jasper.player.monitor.impl.LivePlaybackBlackoutMonitorImpl
import ca.zenvazo.jasper.player.monitor.impl.LoadingTimeoutMonitorImpl
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.player.provider.PlatformPlayerHelperProvider
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.webvtt.TrickPlayWebVttParserImpl
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filterNotNull
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * The dependencies of one player: the application-wide use cases of [JasperBootstrap], and the
 * content API, reco and ad insertion clients built for this player's brand configuration and
 * destination.
 */
class DefaultKorePlayerDependencyProvider(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration
) : KorePlayerDependencyProvider {

    /**
     * Nullable. The config helpers such as isDescribedVideoEnabled are called on it without a safe
     * call, so they take a nullable receiver, and a brand with no player section still gets each
     * setting's default.
     */
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration? = brandConfiguration.playerConfiguration
    /**
     * Nullable, like brandPlayerConfiguration. Each URL read from it below falls back to a default
     * constant or helper when the section or the field is missing.
     */
    private val apiConfiguration: JasperBrandApiConfiguration? = brandConfiguration.apiConfiguration
    /**
     * Read once from the player configuration and passed to the metadata, bookmark and blackout
     * use cases.
     */
    private val destinationCode: String = playerConfiguration.destinationCode

    /**
     * One content API client shared by most stored use cases below, including content, schedule,
     * related, up next, metadata, trick play, heartbeat, images, blackout and series. Any part of
     * the safe-call chains that is null yields the default: with no closedCaptions section,
     * getUseSegmentedTextTracksOrDefault gets null. httpBackoffPolicy is passed as null when there
     * is no player section.
     */
    private val capiRepository = CapiRepositoryImpl(
        httpRequestFactory = JasperBootstrap.httpRequestFactory,
        platformInformation = JasperBootstrap.platformInformation,
        deviceId = JasperBootstrap.deviceId,
        baseUrl = apiConfiguration.getCapiBaseUrlOrDefault(),
        shouldUsePlaybackEndpoint = apiConfiguration.getShouldUsePlaybackEndpoint(),
        describedVideoEnabled = brandPlayerConfiguration.isDescribedVideoEnabled(),
        useSegmentedTextTracks = brandPlayerConfiguration?.closedCaptions.getUseSegmentedTextTracksOrDefault(),
        multiLanguageEnabled = apiConfiguration.getMultiLanguageEnabledOrDefault(),
        httpBackoffPolicy = brandPlayerConfiguration?.httpBackoffPolicy
    )

    /**
     * Used only by bookmarkUseCase in this class. Each URL falls back on its own, so a brand that
     * sets recoBaseUrl but not recoBookmarkIntervalUrl gets its own base URL and
     * BOOKMARK_INTERVAL_URL_DEFAULT.
     */
    private val recoRepository = RecoRepositoryImpl(
        httpRequestFactory = JasperBootstrap.httpRequestFactory,
        recoBaseUrl = apiConfiguration?.recoBaseUrl ?: JasperBrandApiConfiguration.API_BASE_URL_DEFAULT,
        bookmarkIntervalUrl = apiConfiguration?.recoBookmarkIntervalUrl ?: JasperBrandApiConfiguration.BOOKMARK_INTERVAL_URL_DEFAULT
    )

    /**
     * The SSAI settings reach here through three safe calls and may be null. This one repository
     * is shared by the SSAI and SSAI tracking use cases that providePlaybackSession builds for
     * each session.
     */
    private val ssaiRepository = SSAIRepositoryImpl(
        JasperBootstrap.httpRequestFactory,
        brandConfiguration.advertisingConfiguration?.videoAd?.ssai
    )

    /**
     * Stored, not a getter, so this player keeps the publisher the bootstrap held when it was
     * built. It must stay above contentUseCase and the other initializers that read it; placed
     * below them, they would read its field before it is set and get null.
     */
    override val uiLanguage: Publisher<JasperLanguage> = JasperBootstrap.uiLanguage

    /**
     * Private and shared by the related-content, up-next and metadata use cases, which all read
     * the same content through it.
     */
    private val contentUseCase = ContentUseCaseImpl(capiRepository, uiLanguage)

    /**
     * Like the other getters below, this one is read again on every access and is never cached in
     * this provider.
     */
    override val adsUseCase: JasperAdsUseCase get() = JasperBootstrap.adsUseCase
    override val welredorUseCase: JasperWelredorUseCase get() = JasperBootstrap.welredorUseCase
    /**
     * Built on first read and then kept for this provider's lifetime. It captures the ads and
     * welredor use cases the bootstrap holds at that moment, with a new display ads repository for
     * each provider.
     */
    override val displayAdsUseCase: JasperDisplayAdsUseCase by lazy {
        JasperDisplayAdsUseCaseImpl(adsUseCase, welredorUseCase, JasperDisplayAdsRepositoryImpl(), uiLanguage)
    }
    /**
     * A getter, but upNextUseCase, bookmarkUseCase and heartbeatUseCase read it in their
     * initializers. They keep the instance the bootstrap held at construction, even if later reads
     * of this property return another.
     */
    override val authenticationUseCase: JasperAuthenticationUseCase get() = JasperBootstrap.authenticationUseCase
    /**
     * Must stay above liveRelatedContentUseCase, which takes this schedule use case as an
     * argument.
     */
    override val scheduleUseCase: JasperScheduleUseCase = JasperScheduleUseCaseImpl(JasperChannelAffiliateScheduleUseCaseImpl(capiRepository))
    /**
     * Gets the player and brand player configurations, so its behavior can vary with each player.
     */
    override val liveRelatedContentUseCase: LiveRelatedContentUseCase =
        LiveRelatedContentUseCaseImpl(playerConfiguration, brandPlayerConfiguration, capiRepository, uiLanguage, scheduleUseCase)
    override val relatedContentUseCase: RelatedContentUseCase =
        RelatedContentUseCaseImpl(playerConfiguration, brandPlayerConfiguration, contentUseCase, capiRepository, uiLanguage)
    override val upNextUseCase: UpNextUseCase = UpNextUseCaseImpl(contentUseCase, authenticationUseCase, capiRepository, uiLanguage)
    /**
     * Shared through the bootstrap, so toggling it affects every player that reads it.
     */
    override val debugOverlayVisible: BehaviorSubject<Boolean> = JasperBootstrap.debugOverlayVisible
    /**
     * Belongs to this player alone and starts at false, unlike debugOverlayVisible.
     */
    override val overlaysAndControlsDisabled: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val toastUseCase: JasperToastUseCase get() = JasperBootstrap.toastUseCase

    /**
     * Only the breaks the brand lets the viewer skip are kept in the metadata.
     */
    override val metadataUseCase: JasperMetadataUseCase = MetadataUseCaseImpl(
        contentUseCase = contentUseCase,
        contentPackageUseCase = ContentPackageUseCaseImpl(capiRepository),
        capiRepository = capiRepository,
        destinationCode = destinationCode,
        platform = JasperBootstrap.platformInformation.platform,
        deviceId = JasperBootstrap.deviceId,
        uiLanguage = uiLanguage,
        manifestTypes = JasperBootstrap.manifestTypes,
        maxStreamingQuality = brandPlayerConfiguration?.maxStreamingQuality,
        usePlaybackEndpoint = apiConfiguration.getShouldUsePlaybackEndpoint(),
        drmLicenceServerUrl = apiConfiguration?.drmLicenceServerUrl ?: "",
        enabledSkipBreaks = listOfNotNull(
            JasperCapiBreak.Type.Intro.takeIf { brandPlayerConfiguration?.skipBreaks.isSkipIntroEnabled() },
            JasperCapiBreak.Type.Recap.takeIf { brandPlayerConfiguration?.skipBreaks.isSkipRecapEnabled() }
        ),
        deviceCapabilityService = JasperBootstrap.deviceCapabilityService
    )
    /**
     * A getter over the bootstrap's cast request use case. The web cast provider below is built
     * lazily, on first read, from the bootstrap's cast remote use case.
     */
    override val castRequestUseCase: JasperCastRequestUseCase get() = JasperBootstrap.castRequestUseCase
    override val webCastDependenciesProvider: JasperWebCastDependenciesProvider by lazy {
        JasperWebCastDependenciesProviderImpl(JasperBootstrap.castRemoteUseCase)
    }
    override val i18n: I18N get() = JasperBootstrap.i18n
    /**
     * Each provider gets its own error handler. It is not shared through the bootstrap.
     */
    override val errorHandlerUseCase: JasperErrorHandlerUseCase = JasperErrorHandlerUseCaseImpl()
    /**
     * Pairs the content API client with a WebVTT parser.
     */
    override val trickPlayUseCase: TrickPlayUseCase = TrickPlayUseCaseImpl(capiRepository, TrickPlayWebVttParserImpl())
    /**
     * The enabled flag falls back to BOOKMARK_ENABLED_DEFAULT when the player section, the
     * bookmark section or the flag is missing.
     */
    override val bookmarkUseCase: BookmarkUseCase = BookmarkUseCaseImpl(
        recoRepository,
        authenticationUseCase,
        brandPlayerConfiguration?.bookmark?.enabled ?: JasperBrandPlayerBookmarkConfiguration.BOOKMARK_ENABLED_DEFAULT,
        destinationCode
    )
    /**
     * The two settings fall back separately. A concurrency section that sets enabled but no
     * pulseIntervalInSeconds keeps its flag and gets CONCURRENCY_PULSE_INTERVAL_DEFAULT.
     */
    override val heartbeatUseCase: HeartbeatUseCase = HeartbeatUseCaseImpl(
        capiRepository,
        authenticationUseCase,
        brandPlayerConfiguration?.concurrency?.enabled ?: JasperBrandPlayerConcurrencyConfiguration.CONCURRENCY_ENABLED_DEFAULT,
        brandPlayerConfiguration?.concurrency?.pulseIntervalInSeconds ?: JasperBrandPlayerConcurrencyConfiguration.CONCURRENCY_PULSE_INTERVAL_DEFAULT
    )
    override val userSettingsUseCase: JasperUserSettingsUseCase get() = JasperBootstrap.userSettingsUseCase
    override val brandImageFlowResourceProvider: JasperImageFlowProvider get() = JasperBootstrap.brandImageFlowResourceProvider
    override val clipboardUseCase: JasperClipboardUseCase get() = JasperBootstrap.clipboardUseCase
    override val rootedDeviceDetectionUseCase: JasperRootedDeviceDetectionUseCase get() = JasperBootstrap.rootedDeviceDetectionUseCase
    override val contentImageUseCase: ContentImageUseCase = ContentImageUseCaseImpl(capiRepository, uiLanguage)
    override val configurationExplorerUseCase: JasperConfigurationExplorerUseCase get() = JasperBootstrap.configurationExplorerUseCase
    /**
     * The same instance is handed to every live blackout monitor built by
     * provideLivePlaybackBlackoutMonitor.
     */
    override val blackoutUseCase: BlackoutUseCase = BlackoutUseCaseImpl(
        capiRepository,
        destinationCode,
        brandPlayerConfiguration?.blackout?.enabled ?: JasperBrandPlayerBlackoutConfiguration.BLACKOUT_ENABLED_DEFAULT
    )
    override val seriesUseCase: JasperSeriesUseCase = JasperSeriesUseCaseImpl(capiRepository, uiLanguage)
    override val platformConfigurationUseCase: JasperPlatformConfigurationUseCase get() = JasperBootstrap.platformConfigurationUseCase
    override val accessibilityUseCase: JasperAccessibilityUseCase get() = JasperBootstrap.accessibilityUseCase
    /**
     * The factory receives this provider. Built lazily, it is created on first read, when every
     * initializer above has already run.
     */
    override val playerViewModelControllerFactory: PlayerViewModelControllerFactory by lazy { PlayerViewModelControllerFactory(this) }
    /**
     * A new UI-thread queue for each provider.
     */
    override val uiQueue: TrikotDispatchQueue = UIThreadDispatchQueue()
    override val platformInformation: JasperPlatformInformation get() = JasperBootstrap.platformInformation
    /**
     * The limit is in seconds. LOADING_TIMEOUT_LIMIT_IN_SECONDS_DEFAULT applies when the player
     * section or the field is missing.
     */
    override val loadingTimeoutMonitor: LoadingTimeoutMonitor = LoadingTimeoutMonitorImpl(
        brandPlayerConfiguration?.loadingTimeoutLimitInSeconds ?: JasperBrandPlayerConfiguration.LOADING_TIMEOUT_LIMIT_IN_SECONDS_DEFAULT
    )
    override val instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase get() = JasperBootstrap.instanceSnapshotManagementUseCase
    override val deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase get() = JasperBootstrap.deviceScreenSizeUseCase
    /**
     * A null bootstrap device id is returned as an empty string, so callers always get a String.
     */
    override val deviceId: String get() = JasperBootstrap.deviceId.orEmpty()
    override val connectivityUseCase: JasperConnectivityUseCase get() = JasperBootstrap.connectivityUseCase

    /**
     * A new factory on each call, given both configurations and this provider.
     */
    override fun provideAnalyticsUseCaseFactory(platformPlayer: JasperPlatformPlayer): AnalyticsUseCaseFactory =
        AnalyticsUseCaseFactory(platformPlayer, playerConfiguration, brandConfiguration, this)

    /**
     * platformInformation and userSettingsUseCase are read through their getters at call time, so
     * the helper gets what the bootstrap holds when this runs.
     */
    override fun providePlatformPlayerHelperProvider(
        platformPlayer: JasperPlatformPlayer,
        nativePlayer: Publisher<Any?>,
        cancellableManager: CancellableManager,
    ): PlatformPlayerHelperProvider = DefaultPlatformPlayerHelperProvider(
        platformPlayer,
        nativePlayer,
        playerConfiguration,
        platformInformation,
        brandConfiguration,
        userSettingsUseCase,
        cancellableManager
    )

    /**
     * Builds a new session on each call. Its SSAI use cases are new each time but share
     * ssaiRepository. The session gets the playerConfig argument, not this provider's
     * playerConfiguration, and its error stream has the nulls filtered out, so it only sees actual
     * errors.
     */
    override fun providePlaybackSession(
        playbackRequest: JasperPlaybackRequest,
        playerConfig: JasperPlayerConfiguration,
        isAirplayStreaming: Publisher<Boolean>,
        currentTimestamp: Publisher<Duration>,
        playerState: Publisher<JasperPlayerState>,
        jasperPlayerError: Publisher<JasperPlayerError?>,
        playbackSessionContext: JasperPlaybackSessionContext,
    ): JasperPlaybackSession = PlaybackSessionImpl(
        metaDataUseCase = metadataUseCase,
        authenticationUseCase = authenticationUseCase,
        ssaiUseCase = SSAIUseCaseImpl(ssaiRepository),
        ssaiTrackingUseCase = SSAITrackingUseCaseImpl(ssaiRepository),
        bookmarkUseCase = bookmarkUseCase,
        playbackRequest = playbackRequest,
        playerConfiguration = playerConfig,
        isAirplayStreaming = isAirplayStreaming,
        currentPlayHeadPosition = currentTimestamp,
        playerState = playerState,
        playerError = jasperPlayerError.filterNotNull { it },
        adsUseCase = adsUseCase,
        brandConfiguration = brandConfiguration,
        playbackSessionContext = playbackSessionContext,
        uiLanguage = uiLanguage
    )

    /**
     * A new factory on each call. It takes only the platform player.
     */
    override fun provideTelemetryDispatcherFactory(platformPlayer: JasperPlatformPlayer): TelemetryDispatcherFactory =
        TelemetryDispatcherFactory(platformPlayer)

    /**
     * The monitor gets the brand player configuration, which may be null, the shared
     * blackoutUseCase and the caller's cancellable manager.
     */
    override fun provideLivePlaybackBlackoutMonitor(cancellableManager: CancellableManager): LivePlaybackBlackoutMonitor =
        LivePlaybackBlackoutMonitorImpl(brandPlayerConfiguration, blackoutUseCase, cancellableManager)
}
