/*
 * JasperKorePlayer ties every playback request to a session and manages the cancellable managers
 * that bound each piece of work. cancellableManager lives as long as the player. A fresh manager
 * from playbackSessionCancellableManagerProvider covers each request, and the separate providers
 * for telemetry, blackout, DRM and wifi-only monitoring can each be cancelled alone.
 * updateCurrentPlaybackRequest is the only place sessions are created. Each new session is emitted
 * on currentPlaybackSession, from which playerState, the metadata publishers and the ad breaks are
 * derived. Platform errors go through the error handler use case into platformErrorSubject, while
 * jasperPlayerError holds the current error that each new session reads. destroy saves a bookmark
 * first, cancels every manager, and then reports DESTROYED to the platform player.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.analytics.JasperAnalyticsProgressiveTimestamp
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.api.config.models.JasperAdvancedSettingsAvailability
import ca.zenvazo.jasper.api.config.models.JasperBrandChromecastConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.api.config.models.liveEdgeThresholdInMillisecondsOrDefault
import ca.zenvazo.jasper.player.helper.JasperPlayerViewDisplaySizeHelper
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.helper.impl.PastBlackoutHelperImpl
import ca.zenvazo.jasper.player.manager.HeartbeatManager
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.monitor.ConnectionMonitor
import ca.zenvazo.jasper.player.monitor.DrmMonitor
import ca.zenvazo.jasper.player.monitor.LiveBufferMonitor
import ca.zenvazo.jasper.player.monitor.LiveBufferingTimeoutMonitor
import ca.zenvazo.jasper.player.monitor.UserSettingsMonitorFactory
import ca.zenvazo.jasper.player.provider.KorePlayerDependencyProvider
import ca.zenvazo.jasper.player.provider.PlatformPlayerHelperProvider
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteractionMonitor
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * The playback orchestrator: holds the current playback request and its session, drives the
 * platform player and publishes the player's state to the view models. The platform player's own
 * streams are handed on as they are.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class JasperKorePlayer(
    val platformPlayer: JasperPlatformPlayer,
    playbackRequests: List<JasperPlaybackRequest>,
    val playerConfig: JasperPlayerConfiguration,
    override val brandConfiguration: JasperBrandConfiguration,
    brandConfigurationOverride: JasperBrandConfiguration,
    val applicationStatePublisher: ApplicationStatePublisher,
    val platformAnalyticsProvider: JasperPlatformAnalyticsProvider,
    val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?,
    val dependencyProvider: KorePlayerDependencyProvider,
    initializationError: JasperPlayerError? = null
) : JasperKorePlayerEngine,
    JasperUserInteractionMonitor,
    JasperTelemetryEventPublisher,
    JasperPlayerProperties by platformPlayer {

    /**
     * Nullable. Each setting read from it below falls back to a default constant or to false when
     * it is null.
     */
    private val playerConfiguration: JasperBrandPlayerConfiguration? = brandConfiguration.playerConfiguration

    /**
     * Holds the player-lifetime subscriptions made in init and most one-shot promises. destroy
     * cancels it after all the other managers.
     */
    val cancellableManager = CancellableManager()
    /**
     * Kept apart from cancellableManager for the application state subscription and its state
     * handling. destroy cancels it just before cancellableManager.
     */
    val applicationStateCancellableManager = CancellableManager()
    /**
     * Each request calls cancelPreviousAndCreate, so the previous session's subscriptions end when
     * the next request begins.
     */
    private val playbackSessionCancellableManagerProvider = CancellableManagerProvider()
    /**
     * The most recent session's manager. startPlaybackSessionWithConfig attaches its monitors
     * here, or to cancellableManager while this is still null.
     */
    private var sessionCancellableManager: CancellableManager? = null

    /**
     * The first request given at creation is played at once; later ones replace it.
     */
    private var lastPlaybackRequest: JasperPlaybackRequest? = playbackRequests.firstOrNull()

    /**
     * Has no initial value, so everything derived from it stays silent until the first request
     * creates a session.
     */
    val currentPlaybackSession: BehaviorSubject<JasperPlaybackSession> = Publishers.behaviorSubject()
    /**
     * Seeded with the initialization error. It is cleared at each new request and by the recovery
     * methods, and each session reads it through map { it.value }.
     */
    private val jasperPlayerError: BehaviorSubject<JasperOptional<JasperPlayerError>> =
        Publishers.behaviorSubject(JasperOptional(initializationError))

    /**
     * Stopped on every new request, on fatal errors, when the session ends and on destroy.
     */
    val heartbeatManager = HeartbeatManager(dependencyProvider.heartbeatUseCase, cancellableManager)
    /**
     * The identity map only widens the native player's type to Any? to fit the provider's
     * parameter.
     */
    val platformPlayerHelperProvider: PlatformPlayerHelperProvider =
        dependencyProvider.providePlatformPlayerHelperProvider(
            platformPlayer = platformPlayer,
            nativePlayer = platformPlayer.nativePlayer.map<Any, Any?> { it },
            cancellableManager = cancellableManager
        )

    /**
     * Held so that stopMonitoringConnectivityForWifiOnly and destroy can cancel the wifi-only
     * monitor. The provider for the at-start monitor is created inline and is not held by this
     * class.
     */
    private val wifiOnlyCancellableManagerProvider = CancellableManagerProvider()
    private val connectionMonitor = ConnectionMonitor(
        connectivityPublisher = dependencyProvider.connectivityUseCase.connectivity,
        playerState = platformPlayer.getPlayerState(),
        cancellableManager = cancellableManager,
        connectivityForWifiOnlyCancellableManagerProvider = wifiOnlyCancellableManagerProvider,
        connectivityForWifiOnlyAtStartCancellableManagerProvider = CancellableManagerProvider()
    )
    /**
     * Each call to monitorLivePlaybackBlackout cancels the previous blackout monitor through this
     * provider.
     */
    private val blackoutCancellableManagerProvider = CancellableManagerProvider()
    private val drmCancellableManagerProvider = CancellableManagerProvider()

    /**
     * Read lazily by the analytics lambda in init, which reports NOT_SET while this is null.
     */
    var latestPlayerStateBeforeBackground: JasperPlayerState? = null
    var overrideContentBasedExclusionRule: Boolean = false
    val preventPlayback: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    val manifestWebVTTValidationState: BehaviorSubject<JasperManifestWebVTTValidationState> =
        Publishers.behaviorSubject(JasperManifestWebVTTValidationState.UNKNOWN)
    val imaParameters: BehaviorSubject<JasperIMAParameters?> = Publishers.behaviorSubject(null)
    val audioTracksOverride: BehaviorSubject<JasperOptional<Array<JasperAudioTrack>>> =
        Publishers.behaviorSubject(JasperOptional(null))
    /**
     * Starts as NotSet and changes only through handleBlackout. It is one of the three inputs to
     * playerState.
     */
    val currentBlackout: BehaviorSubject<JasperBlackout> = Publishers.behaviorSubject(JasperBlackout.NotSet)

    // region Properties

    override val configurationOverrideInfo: JasperBrandConfiguration = brandConfigurationOverride
    override val platformInformation: JasperPlatformInformation = dependencyProvider.platformInformation
    /**
     * True from the moment a request replaces an existing session until
     * ContentSwitchCompletedChecker passes in init.
     */
    private val isSwitchingPlaybackRequest: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Recomputed from the session, the switching flag and the blackout. shared() lets its many
     * subscribers share one upstream.
     */
    override val playerState: Publisher<JasperPlayerState> =
        safeCombine(currentPlaybackSession, isSwitchingPlaybackRequest, currentBlackout).switchMap(PlayerStatePublisherMapper).shared()
    /**
     * Merges the ad breaks that JasperKorePlayerSsaiAdBreaksSelector takes from each session with
     * those of the platform player.
     */
    override val adBreaks: Publisher<List<JasperAdBreak>> = currentPlaybackSession.switchMap(JasperKorePlayerSsaiAdBreaksSelector)
        .safeCombine(platformPlayer.adBreaks).map(JasperKorePlayerAdBreaksMerger)

    private val sessionInfo: Publisher<DataState<JasperPlaybackSessionInfo, Throwable>> =
        currentPlaybackSession.sessionInfo()
    override val capiMetadata: Publisher<DataState<JasperCapiContentMetadata, Throwable>> =
        sessionInfo.mapData(CapiMetadataSelector)
    /**
     * The live schedule starts with an empty optional, so the combination can emit before any
     * schedule arrives. Custom metadata is always empty here.
     */
    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> =
        safeCombine(
            capiMetadata,
            dependencyProvider.scheduleUseCase.liveSchedule(
                destinationCode = playerConfig.destinationCode,
                capiMetadata = capiMetadata,
                liveScheduleConfiguration = playerConfiguration?.liveSchedule ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT,
                liveDate = liveDate
            ).startWith(JasperOptional(null)),
            just(JasperOptional<JasperCustomMetadata>(null))
        ).map(ContentMetadataCombiner)
    override val manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>> =
        capiMetadata.mapData { it.manifestMetadata }
    /**
     * Only data states pass, and repeated equal values are dropped.
     */
    override val isLive: Publisher<Boolean> =
        manifestMetadata.filterValue().map { it.isLive }.distinctUntilChanged()
    /**
     * A live play without its live buffer is watched as it airs, as a server-side ad break is.
     */
    override val requiresLinearPlayback: Publisher<Boolean> by lazy {
        // lazy is required because liveBufferEnabled is declared further down. A plain initializer
        // would run in declaration order and read it before it is set. In use: a required-linear
        // session gives true; live with the buffer off gives true; live with the buffer on gives
        // false.
        safeCombine(currentPlaybackSession.isLinearPlaybackRequired(), isLive, liveBufferEnabled)
            .map { (linear, live, liveBuffer) -> linear || live && !liveBuffer }
    }

    override val isFloating: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Milliseconds become a Duration, so 90000 becomes 1m30s. A null duration stays an empty
     * optional.
     */
    override val mediaDuration: Publisher<JasperOptional<Duration>> =
        duration.map { JasperOptional(it.value?.toDuration(DurationUnit.MILLISECONDS)) }
    override val currentTimestamp: Publisher<Duration> = currentTime.map(MillisToDuration)
    override val playerViewSize: BehaviorSubject<JasperPlayerViewSize> = Publishers.behaviorSubject()
    /**
     * A new helper computes the display size for each view size that is emitted.
     */
    val playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize> =
        playerViewSize.map { JasperPlayerViewDisplaySizeHelper(platformInformation).getPlayerViewDisplaySize(it) }
    override val trickPlay: BehaviorSubject<JasperTrickPlay> = Publishers.behaviorSubject(JasperTrickPlay.Disabled)
    /**
     * Combines the configured live buffer flag, a past-blackout check over the session info, and
     * the live edge threshold, which uses its default when the configuration leaves it unset.
     */
    override val liveBufferEnabled: Publisher<Boolean> = LiveBufferMonitor(
        playerConfiguration?.liveBuffer.isEnabled,
        PastBlackoutHelperImpl(sessionInfo, mediaDuration, dependencyProvider.blackoutUseCase)
    ).isEnabled(isLive, duration, playerConfiguration?.liveBuffer.liveEdgeThresholdInMillisecondsOrDefault().milliseconds)

    override val currentIMAParameters: Publisher<JasperIMAParameters?> = imaParameters
    override val isClosedCaptionsAvailable: Publisher<Boolean> = playerTracks.map(ClosedCaptionsTextTrackAvailability)
    override val isThumbnailOverridden: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val debugOverlayVisible: BehaviorSubject<Boolean> = dependencyProvider.debugOverlayVisible
    val overlaysAndControlsDisabled: BehaviorSubject<Boolean> = dependencyProvider.overlaysAndControlsDisabled
    /**
     * True only when the configured value resolves to ALWAYS. Any other value, including none,
     * starts this as false.
     */
    val advancedSettingsAvailable: BehaviorSubject<Boolean> = Publishers.behaviorSubject(
        JasperAdvancedSettingsAvailability.fromConfigValue(playerConfiguration?.advancedSettingsAvailability) ==
            JasperAdvancedSettingsAvailability.ALWAYS
    )

    /**
     * Every selected text track other than none counts as captions on.
     */
    val closedCaptionsActive: Publisher<Boolean> = selectedTextTrack.map { it != JasperPlayerTrack.Text.none }
    val isDescribedVideoActive: Publisher<Boolean> = selectedAudioTrack.map(DescribedVideoSelector)
    val isDescribedVideoAvailable: Publisher<Boolean> = playerTracks.map(DescribedVideoAvailability)

    val destinationCode: String = playerConfig.destinationCode
    val isShareEnabled: Boolean = playerConfiguration?.shareEnabled ?: JasperBrandPlayerConfiguration.SHARE_ENABLED_DEFAULT
    /**
     * Floating is enabled whenever a float block is present in the out-of-sight configuration,
     * whatever that block contains.
     */
    val isFloatingEnabled: Boolean = playerConfiguration?.outOfSightBehavior?.float != null
    val isCastingEnabled: Boolean = brandConfiguration.chromecastConfiguration?.enabled
        ?: JasperBrandChromecastConfiguration.CHROMECAST_ENABLED_DEFAULT
    val isCastingButtonVisibleDuringAds: Boolean = brandConfiguration.chromecastConfiguration?.buttonVisibleDuringAds
        ?: JasperBrandChromecastConfiguration.CHROMECAST_BUTTON_VISIBLE_DURING_ADS_DEFAULT
    val isAirplayEnabledForLive: Boolean = playerConfiguration?.airplay.isEnabledForLive
    val isAirplayEnabledForVOD: Boolean = playerConfiguration?.airplay.isEnabledForVOD
    val upNextDisplayType: Publisher<JasperUpNextDisplayType> =
        just(JasperUpNextDisplayType.fromConfigValue(playerConfiguration?.upNext?.displayType))

    /**
     * Empty for requests that are not streaming requests.
     */
    val shareUrl: Publisher<JasperOptional<String>> = sessionInfo.filterValue().map {
        JasperOptional(it.playbackRequest.asStreamingRequest()?.shareUrl)
    }
    val embedUrl: Publisher<String> = sessionInfo.filterValue().map { it.embedUrl }

    /**
     * Starts a fresh up-next fetch for each session's request. The location is taken only from
     * streaming requests.
     */
    val upNextContentItem: Publisher<DataState<JasperContentItem, Throwable>> =
        currentPlaybackSession.playbackRequest().switchMapDataState { request ->
            dependencyProvider.upNextUseCase.getUpNextContentItem(
                contentId = request.contentId,
                destinationCode = destinationCode,
                location = request.asStreamingRequest()?.location
            )
        }
    val relatedContentItems: Publisher<DataState<List<JasperContentItem>, Throwable>> =
        dependencyProvider.relatedContentUseCase.fetchRelatedContentItems(currentPlaybackSession)
    val liveRelatedContentItems: Publisher<DataState<List<JasperContentMetadata>, Throwable>> =
        dependencyProvider.liveRelatedContentUseCase.fetchLiveRelatedContentItems(isLive)
    val loadingTimeoutReached: Publisher<Boolean> = dependencyProvider.loadingTimeoutMonitor.loadingTimeoutReached

    override val userInteractionPublisher: BehaviorSubject<JasperUserInteraction> = Publishers.behaviorSubject()
    /**
     * The player is its own interaction monitor.
     */
    val userInteractionMonitor: JasperUserInteractionMonitor get() = this

    /**
     * Filled by the error handler use case from the platform errors, and read back as player errors.
     */
    private val platformErrorSubject: BehaviorSubject<JasperPlayerError> = Publishers.behaviorSubject()

    /**
     * The session's telemetry events, read by the analytics listeners.
     */
    override val telemetryEventPublisher: BehaviorSubject<JasperTelemetryEvent> = Publishers.behaviorSubject()
    private val telemetryCancellableManagerProvider = CancellableManagerProvider()
    private val telemetryDispatcherFactory = dependencyProvider.provideTelemetryDispatcherFactory(platformPlayer)

    // endregion

    init {
        // Subscribed before the error handler use case can push anything into
        // platformErrorSubject.
        platformErrorSubject.subscribe(cancellableManager, PlayerErrorHandler(this))
        dependencyProvider.provideAnalyticsUseCaseFactory(platformPlayer).createAnalyticsUseCase(
            telemetryEventPublisher = this,
            platformAnalyticsProvider = platformAnalyticsProvider,
            analyticsProgressiveCurrentTimestamp = JasperAnalyticsProgressiveTimestamp(currentTimestamp, isLive, liveDate),
            mediaDuration = mediaDuration,
            hostApplicationAnalyticsInformation = hostApplicationAnalyticsInformation,
            liveBufferEnabled = liveBufferEnabled,
            applicationStatePublisher = applicationStatePublisher,
            jasperPlayerError = platformErrorSubject,
            manifestWebVTTValidationState = manifestWebVTTValidationState,
            playerViewSize = playerViewSize,
            getPlayerStateBeforeBackground = { latestPlayerStateBeforeBackground ?: JasperPlayerState.NOT_SET },
            cancellableManager = cancellableManager
        ).startMonitoring(cancellableManager)
        // The checker decides, from the platform state and playerState, when a content switch has
        // completed. At that point the switching flag goes back to false.
        platformPlayer.getPlayerState().safeCombine(playerState).filter(ContentSwitchCompletedChecker)
            .subscribe(cancellableManager) { isSwitchingPlaybackRequest.value = false }
        // An initialization error is handed to the platform player at once. In that case no
        // request is started at the end of init.
        initializationError?.let { platformPlayer.handleError(it) }
        playerState.subscribe(cancellableManager, PlayerStateChangeHandler(this))
        // Integer division turns milliseconds into whole seconds, for example 1999 into 1 and 2000
        // into 2. distinctUntilChanged then calls the handler about once per second of play.
        currentTime.map { (it / MILLISECONDS_IN_SECOND).toInt() }.distinctUntilChanged()
            .subscribe(cancellableManager, PlayerTimeInSecondsHandler(this))
        // The use case turns each platform error into a player error on platformErrorSubject, or
        // asks ManifestErrorHandler to check the manifest.
        playerError.subscribe(cancellableManager) { error ->
            dependencyProvider.errorHandlerUseCase.handlePlatformPlayerError(
                platformPlayerError = error,
                jasperPlayerError = platformErrorSubject,
                verifyManifestError = ManifestErrorHandler(this)
            )
        }
        // The first emission has no previous value and is skipped, so only real transitions reach
        // the handler.
        applicationStatePublisher.withPreviousValue().subscribe(applicationStateCancellableManager) { (last, new) ->
            if (last != null) {
                handleApplicationStateChange(Pair(last, new))
            }
        }
        // The loading timeout monitor is fed whether the player is currently playing.
        dependencyProvider.loadingTimeoutMonitor.start(playerState.map(IsPlayingCheck))
        // A connection lost during any session's play pauses it and shows the connection-lost error, as the
        // wifi-only switch to cellular data does.
        connectionMonitor.monitorConnectionLost(currentPlaybackSession, CellularSwitchHandler(this))
        // Degradation goes to onDrmDegraded through its handler, and restoration to
        // recoverFromDrmDegradedError through its action.
        DrmMonitor(
            platform = platformInformation.platform,
            isPlaybackObscuredDueToInsufficientExternalProtection = isPlaybackObscuredDueToInsufficientExternalProtection,
            monitorDrmDegradedCancellableManagerProvider = drmCancellableManagerProvider
        ).monitorDrmDegradation(onDegraded = DrmDegradedHandler(this), onRestored = RecoverFromDrmDegradedAction(this))
        // Ad events are handed to the UI queue rather than handled on the emitting thread.
        adEvent.subscribe(cancellableManager) { dependencyProvider.uiQueue.dispatch(AdEventNotifier(this, it)) }
        UserSettingsMonitorFactory.createUserSettingsMonitor(
            platformPlayer, platformInformation, userInteractionPublisher, cancellableManager, ::onUserInteraction
        ).monitorUserSettings(dependencyProvider.userSettingsUseCase)
        // A server-side ad break plays at normal speed.
        requiresLinearPlayback.filter(IdentityBooleanMapper).map { NORMAL_PLAYBACK_SPEED }
            .subscribe(cancellableManager, SsaiPlaybackSpeedListener(this))
        // Casting started: the content goes on on the cast device and the session stops here; casting
        // stopped: the player takes it back at the cast device's position.
        isCasting.withPreviousValue().filter { (wasCasting, casting) -> wasCasting == false && casting }
            .subscribe(cancellableManager) {
                // Fires only on a false-to-true change. The first emission has a null previous
                // value, which is not equal to false, so casting that is already active at start
                // does not trigger this.
                platformPlayerHelperProvider.castHelper.castContent(currentPlaybackSession, isLive)
                    .onSuccess(PlaybackSessionStoppedHandler(this))
            }
        isCasting.withPreviousValue().filter(HasStoppedCastingPredicate).subscribe(cancellableManager) {
            // The promise takes the first combined value: the request data, the cast device's
            // time, the receiver's content id (empty when null), a snapshot of the wifi-only
            // setting, and isLive.
            Promise.from(
                safeCombine(
                    currentPlaybackSession.playbackRequest().filterIsData(),
                    chromecastCurrentTime.map(MillisToDuration),
                    dependencyProvider.webCastDependenciesProvider.castRemoteUseCase.castReceiverContentItem.map { it.id.orEmpty() },
                    just(dependencyProvider.userSettingsUseCase.wifiOnly == true),
                    isLive
                ),
                cancellableManager
            ).onSuccess(CastStopHandler(this))
        }
        // The first request starts only when creation had no error.
        if (initializationError == null) {
            lastPlaybackRequest?.let {
                updateCurrentPlaybackRequest(it, JasperPlaybackSessionContext.default)
            }
        }
    }

    // region Playback requests

    fun updateCurrentPlaybackRequest(
        playbackRequest: JasperPlaybackRequest,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        // Stored before the root check, so a later retry replays this request even if it is
        // refused now.
        lastPlaybackRequest = playbackRequest
        jasperPlayerError.value = JasperOptional(null)
        val rootDetectionEnabled = playerConfiguration?.jailbreakAndRootDetectionEnabled
            ?: JasperBrandPlayerConfiguration.JAILBREAK_AND_ROOT_DETECTION_ENABLED_DEFAULT
        // On a rooted device this raises the error and returns before the previous session is
        // cancelled or a new one is made.
        if (rootDetectionEnabled && dependencyProvider.rootedDeviceDetectionUseCase.isRooted()) {
            handlePlayerError(JasperPlayerError(type = JasperPlayerErrorType.JAILBROKEN_OR_ROOTED_DEVICE))
            return
        }
        // Cancelling the previous manager first ends the old session's subscriptions, including
        // its sessionInfo handler, bookmarking and buffering monitor, before the new session
        // exists.
        val sessionCancellableManager = playbackSessionCancellableManagerProvider.cancelPreviousAndCreate()
        currentPlaybackSession.value?.cancel()
        heartbeatManager.stopHeartbeat()
        val session = dependencyProvider.providePlaybackSession(
            playbackRequest = playbackRequest,
            playerConfig = playerConfig,
            isAirplayStreaming = isAirplayStreaming,
            currentTimestamp = currentTimestamp,
            playerState = platformPlayer.getPlayerState(),
            jasperPlayerError = jasperPlayerError.map { it.value },
            playbackSessionContext = playbackSessionContext
        )
        // The session is added to its manager, so cancelling the manager also cancels the session.
        sessionCancellableManager.add(session)
        this.sessionCancellableManager = sessionCancellableManager
        // Set before the new session is emitted, so playerState sees the flag together with the
        // session. The first request finds no session and leaves it false.
        isSwitchingPlaybackRequest.value = currentPlaybackSession.value != null
        currentPlaybackSession.value = session
        telemetryDispatcherFactory.setUpTelemetryDispatchers(
            telemetryEventPublisher, telemetryCancellableManagerProvider, userInteractionPublisher, contentMetadata,
            currentPlaybackSession, playerState, isLive, isCasting, currentTimestamp, mediaDuration
        )
        // Trick play is updated on every state, loading included. Only data and error states start
        // playback or raise an error.
        session.sessionInfo.subscribe(sessionCancellableManager) { state ->
            dependencyProvider.trickPlayUseCase.updateTrickPlay(
                state, destinationCode, dependencyProvider.authenticationUseCase.accessToken,
                playerConfiguration?.trickPlay?.enabled == true, TrickPlayUpdater(this)
            )
            when (state) {
                is DataState.Data -> {
                    val manifestMetadata = state.value.metaData.manifestMetadata
                    // Any current content is unloaded first. Then, on the same promise, playback
                    // is started and the blackout verification runs.
                    Promise.from(platformPlayer.unloadCurrentContentIfNeeded(), sessionCancellableManager)
                        .onSuccess(StartPlaybackOnSuccess(this, state, brandConfiguration, destinationCode))
                        .onSuccess(
                            JasperKorePlayerBlackoutVerificationHandler(manifestMetadata, this, BlackoutRequest.from(manifestMetadata))
                        )
                }
                is DataState.Error -> handlePlayerError(dependencyProvider.errorHandlerUseCase.getMediaError(state.error))
                else -> Unit
            }
        }
        // start is called only after the sessionInfo subscription is in place.
        session.start()
    }

    fun updateCurrentPlaybackRequestWithContentId(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext?
    ) {
        // Carries over the previous streaming request's location. It is null when there was no
        // previous request or it was not a streaming request.
        val location = lastPlaybackRequest?.asStreamingRequest()?.location
        updateCurrentPlaybackRequest(
            JasperPlaybackRequest.Streaming(contentId = contentId, location = location),
            playbackSessionContext ?: JasperPlaybackSessionContext.default
        )
    }

    /**
     * Starts the last request again from the beginning of its session.
     */
    fun updateCurrentPlaybackRequestWithLastContentId(playbackSessionContext: JasperPlaybackSessionContext) {
        // Does nothing when no request has ever been given.
        lastPlaybackRequest?.let { updateCurrentPlaybackRequest(it, playbackSessionContext) }
    }

    /**
     * Loads the last request again from the position reached, as a language or codec switch needs.
     */
    private fun reloadAtCurrentPosition(playbackSessionContext: JasperPlaybackSessionContext) {
        // Takes one position value. Integer division drops the milliseconds, so 125400 ms restarts
        // at 125 s. Requests that are not streaming requests are reloaded unchanged.
        Promise.from(currentTime, cancellableManager).onSuccess { positionInMilliseconds ->
            val request = lastPlaybackRequest
            val requestAtPosition = request?.asStreamingRequest()
                ?.copy(startPositionInSeconds = positionInMilliseconds / MILLISECONDS_IN_SECOND)
                ?: request
            requestAtPosition?.let { updateCurrentPlaybackRequest(it, playbackSessionContext) }
        }
    }

    fun reloadAfterError(playbackSessionContext: JasperPlaybackSessionContext) {
        // Replays the last request from the start of its session, not from the current position.
        updateCurrentPlaybackRequestWithLastContentId(playbackSessionContext)
    }

    fun startPlaybackSessionWithConfig(
        playbackSessionInformation: JasperPlaybackSessionInfo,
        configuration: JasperBrandConfiguration,
        destination: String
    ) {
        val metadata = playbackSessionInformation.metaData
        val playbackRequest = playbackSessionInformation.playbackRequest
        // A request that is not a streaming request starts unmuted.
        val playbackInformation = JasperPlaybackInformation(
            autoPlayStrategy = configuration.playerConfiguration?.autoPlayStrategy,
            manifestMetadata = metadata.manifestMetadata,
            contentMetadata = just(metadata.contentMetadata),
            destination = destination,
            startPositionInSeconds = playbackSessionInformation.playbackStartPositionInSeconds,
            startMuted = playbackRequest.asStreamingRequest()?.startMuted ?: false,
            onPlayResumeToLiveEdge = just(metadata.manifestMetadata.isLive),
            bearerAuthToken = just(JasperOptional(metadata.manifestMetadata.bearerAuthToken)),
            streamingControlConfiguration = defaultStreamingControlConfiguration
        )
        // A one-shot read of the content metadata, the duration in whole seconds (0 when unknown)
        // and the interface language.
        Promise.from(
            safeCombine(
                just(metadata.contentMetadata),
                mediaDuration.map { (it.value?.inWholeSeconds ?: 0L).toInt() },
                dependencyProvider.uiLanguage
            ),
            cancellableManager
        ).onSuccess(
            SetPlaybackInformationCallback(playbackSessionInformation, this, playbackInformation, configuration)
        )
        // Bookmarking applies only to streaming requests, and only once a session manager exists.
        if (playbackRequest is JasperPlaybackRequest.Streaming) {
            sessionCancellableManager?.let { startBookmarking(metadata.contentMetadata, it) }
        }
        (sessionCancellableManager ?: cancellableManager).add(LiveBufferingTimeoutMonitor()).start(
            playerState = playerState,
            isLive = metadata.manifestMetadata.isLive,
            bufferingTimeout = (configuration.playerConfiguration?.bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds ?: 0).milliseconds,
            onTimeout = ::resumeToLive
        )
        // The quality levels the content offers get the one nearest the user's preferred quality.
        JasperVideoQuality.fromString(dependencyProvider.userSettingsUseCase.qualityLevel)?.let { videoQuality ->
            qualityLevels.filter(QualityLevelsNotEmptyCheck).distinctUntilChanged()
                .subscribe(sessionCancellableManager ?: cancellableManager, BestQualityLevelSetter(videoQuality, this))
        }
        // Run after every playback start, so the wifi-only monitor follows the setting's current
        // value.
        monitorConnectivityForWifiOnlyIfRequested()
    }

    /**
     * Bookmarks the content's position while it plays and when the app goes to the background, for
     * the time of the playback session.
     */
    private fun startBookmarking(contentMetadata: JasperContentMetadata, sessionCancellableManager: CancellableManager) {
        // The offset is sent in whole seconds. Bookmarking stops when the session's manager is
        // cancelled.
        dependencyProvider.bookmarkUseCase.startBookmarking(
            playerState = playerState,
            contentMetadata = contentMetadata,
            applicationState = applicationStatePublisher,
            offset = currentTime.map { it / MILLISECONDS_IN_SECOND },
            duration = mediaDuration.map(ContentDurationFallbackSeconds(contentMetadata)),
            cancellableManager = sessionCancellableManager
        )
    }

    /**
     * Saves the position reached, or marks the content as watched to its end.
     */
    private fun addBookmark(markAsCompleted: Boolean) {
        // No cancellable manager is passed, unlike the other promises here, so this one is not
        // tied to cancellableManager, which destroy cancels right after calling it.
        Promise.from(safeCombine(contentMetadata, currentTimestamp, mediaDuration))
            .onSuccess(JasperKorePlayerAddBookmark(markAsCompleted, this))
    }

    private fun monitorConnectivityForWifiOnlyIfRequested() {
        // A null setting counts as off.
        if (dependencyProvider.userSettingsUseCase.wifiOnly == true) {
            monitorConnectivityForWifiOnly()
        }
    }

    // endregion

    // region Engine

    override fun navigateBack() = platformPlayer.navigateBack()

    override fun openMultiplex() = platformPlayer.openMultiplex()

    override fun pause() = platformPlayer.pause()

    override fun pauseIfNotAlreadyPaused() {
        // Reads the current state once and pauses only if it is not already PAUSED.
        Promise.from(playerState, cancellableManager).onSuccess { state ->
            if (state != JasperPlayerState.PAUSED) pause()
        }
    }

    override fun play() = platformPlayer.play()

    override fun resumeToLive() = platformPlayer.resumeToLive()

    override fun seekTo(timestampInMilliseconds: Long, completion: (() -> Unit)?) {
        // The target is adjusted against the ad breaks and the current position by the handler
        // before the seek.
        Promise.from(currentTimestamp.safeCombine(adBreaks), cancellableManager)
            .onSuccess(SeekAdjustedHandler(timestampInMilliseconds, this, completion))
    }

    override fun setDebugOverlayVisible(isVisible: Boolean) {
        debugOverlayVisible.value = isVisible
    }

    override fun skipBackward() = skip(forward = false)

    override fun skipForward() = skip(forward = true)

    private fun skip(forward: Boolean) {
        // The step depends on the direction, with a shared default when the configuration leaves
        // it unset.
        val step = (
            if (forward) playerConfiguration?.seekForwardDurationInMilliseconds
            else playerConfiguration?.seekBackwardDurationInMilliseconds
            ) ?: JasperBrandPlayerConfiguration.SEEK_DURATION_IN_MILLISECONDS_DEFAULT
        // Backward from 10000 with a 15000 step gives -5000, which is raised to 0. Forward from
        // 3590000 in a 3600000 duration gives 3605000, which is capped at 3600000. With an unknown
        // duration there is no upper bound.
        Promise.from(currentTime.safeCombine(duration), cancellableManager)
            .onSuccess { (position, contentDuration) ->
                val target = if (forward) position + step else (position - step).coerceAtLeast(0)
                val bounded = contentDuration.value?.let { target.coerceAtMost(it) } ?: target
                val action = if (forward) SkipForwardAction(this, bounded) else SkipBackwardAction(this, bounded)
                seekTo(bounded, action)
            }
    }

    override fun toggleFullscreen() = platformPlayer.toggleFullscreen()

    override fun togglePlayPause() {
        Promise.from(playerState, cancellableManager).onSuccess(TogglePlayPauseAction(this))
    }

    // endregion

    // region Controls

    override fun onUserInteraction(userInteraction: JasperUserInteraction) {
        // Published first, so the interaction is visible on the subject before the platform player
        // acts on it.
        userInteractionPublisher.value = userInteraction
        platformPlayer.onUserInteraction(userInteraction)
    }

    fun setIsFloating(isFloating: Boolean) {
        // The subject is updated before the platform player starts its float transition.
        this.isFloating.value = isFloating
        platformPlayer.handleFloatTransition(isFloating)
    }

    fun setIsFullscreen(isFullscreen: Boolean) = platformPlayer.setIsFullscreen(isFullscreen)

    fun setMute(muted: Boolean) {
        // Each of these setters saves the value in user settings first and then applies it to the
        // player.
        dependencyProvider.userSettingsUseCase.muted = muted
        platformPlayer.setMute(muted)
    }

    fun setVolume(volume: Int) {
        dependencyProvider.userSettingsUseCase.volume = volume
        platformPlayer.setVolume(volume)
    }

    fun setPlaybackSpeed(value: Float, overrideCurrent: Boolean = false) {
        dependencyProvider.userSettingsUseCase.playbackSpeed = value
        platformPlayer.setPlaybackSpeed(value, overrideCurrent)
    }

    fun setQualityLevel(qualityLevel: JasperQualityLevel) = platformPlayer.setQualityLevel(qualityLevel)

    fun setClosedCaptionsActive(isActive: Boolean) {
        dependencyProvider.userSettingsUseCase.closedCaptionsActive = isActive
        platformPlayerHelperProvider.tracksHelper.setClosedCaptionsActive(isActive)
    }

    fun setDescribedVideoActive(isActive: Boolean) {
        dependencyProvider.userSettingsUseCase.describedVideoActive = isActive
        platformPlayerHelperProvider.tracksHelper.setAudioLanguage(isDescribedVideo = isActive)
    }

    /**
     * A null style puts the stored style back on the player.
     */
    fun setClosedCaptionsStyle(style: JasperClosedCaptionsStyle?) {
        val userSettings = dependencyProvider.userSettingsUseCase
        // A non-null style is saved first, so the platform player always receives the saved style.
        style?.let { userSettings.closedCaptionsStyle = it }
        platformPlayer.setClosedCaptionsStyle(userSettings.closedCaptionsStyle)
    }

    fun setClosedCaptionsPosition(position: JasperClosedCaptionsPosition) {
        platformPlayer.setClosedCaptionsPosition(position)
    }

    fun updateContentWithExtraAudioTrack(audioTrack: JasperAudioTrack) {
        // Saves the track's language and described-video flag, then reloads at the current
        // position so the new audio takes effect.
        dependencyProvider.userSettingsUseCase.audioLanguage = audioTrack.language
        dependencyProvider.userSettingsUseCase.describedVideoActive = audioTrack.isDescribedVideo
        reloadAtCurrentPosition(JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.SWITCHING_LANGUAGE))
    }

    /**
     * A switch between surround and stereo tracks needs the content loaded again with the new codec.
     */
    fun updateContentOnAudioCodecChanged(audioTrack: JasperPlayerTrack.Audio) {
        val userSettings = dependencyProvider.userSettingsUseCase
        userSettings.audioLanguage = audioTrack.language
        userSettings.describedVideoActive = audioTrack.isDescribedVideo
        userSettings.surroundSoundActive = audioTrack.isSurroundSound
        reloadAtCurrentPosition(
            JasperPlaybackSessionContext(
                if (audioTrack.isSurroundSound) {
                    JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_SURROUND
                } else {
                    JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_STEREO
                }
            )
        )
    }

    fun requestAdsWithCurrentAdRequest(playAdsAfterTimeInSeconds: Int) =
        platformPlayer.requestAdsWithCurrentAdRequest(playAdsAfterTimeInSeconds)

    fun onAdClickThrough(fromButton: Boolean) = platformPlayer.onAdClickThrough(fromButton)

    /**
     * Casting is reported only on web platforms. Everywhere else this emits false.
     */
    fun isCastingOnWeb(): Publisher<Boolean> =
        if (platformInformation.platform.isWeb(true)) isCasting else just(false)

    fun startPictureInPictureIfAvailable() {
        // The configuration is checked before availability is read, so a disabled configuration
        // makes no request at all.
        if (!playerConfiguration.isPictureInPictureEnabled()) return
        Promise.from(isPictureInPictureAvailable, cancellableManager).onSuccess { available ->
            if (available) platformPlayer.startPictureInPicture()
        }
    }

    fun stopPictureInPicture() = platformPlayer.stopPictureInPicture()

    // endregion

    // region Player events

    fun onPlayerStateChanged(playerState: JasperPlayerState) {
        platformPlayer.onPlayerStateChanged(playerState)
        // On ENDED, a completed bookmark is saved and then the session-end steps run.
        if (playerState == JasperPlayerState.ENDED) {
            addBookmark(markAsCompleted = true)
            onPlayerPlaybackSessionEnded()
        }
    }

    fun onPlayerPlaybackSessionEnded() {
        // Stops the heartbeat and then tells the platform player the session has ended.
        heartbeatManager.stopHeartbeat()
        platformPlayer.onPlayerPlaybackSessionEnded()
    }

    fun onPlayerTimeInSecondsChanged(positionInSeconds: Int) =
        platformPlayer.onPlayerPositionChanged(positionInSeconds)

    fun handlePlayerError(playerError: JasperPlayerError) {
        // Storing the error makes the session see it. The heartbeat stops only for errors that are
        // fatal to the request, but the platform player is told in every case.
        jasperPlayerError.value = JasperOptional(playerError)
        if (playerError.isFatalForCurrentPlaybackRequest) {
            heartbeatManager.stopHeartbeat()
        }
        platformPlayer.handleError(playerError)
    }

    /**
     * Asks the manifest why the platform player was refused: a manifest code known as a player error
     * is raised as that error, else the platform error itself is.
     */
    fun verifyManifestError(error: JasperPlatformPlayerError) {
        // The first manifest value is verified. If the response code matches a player error type,
        // that error is raised with the response message. A null or unknown code, or a failed
        // check, raises the platform error converted.
        Promise.from(manifestMetadata.filterValue(), cancellableManager)
            .onSuccessReturn { dependencyProvider.metadataUseCase.verifyManifest(it) }
            .onSuccess { response ->
                val manifestErrorType = response.code?.let { code ->
                    JasperPlayerErrorType.values().find { it.code == code }
                }
                handlePlayerError(
                    manifestErrorType?.let { JasperPlayerError(type = it, message = response.message) }
                        ?: error.toJasperPlayerError
                )
            }
            .onError { handlePlayerError(error.toJasperPlayerError) }
    }

    fun onDrmDegraded() {
        // Unlike handlePlayerError, this leaves the heartbeat running.
        val error = JasperPlayerError(type = JasperPlayerErrorType.DRM_DEGRADED)
        jasperPlayerError.value = JasperOptional(error)
        platformPlayer.handleError(error)
    }

    fun recoverFromDrmDegradedError() {
        // The error is cleared before the reload, so the new session starts without it.
        jasperPlayerError.value = JasperOptional(null)
        reloadAtCurrentPosition(JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.RELOAD_AFTER_ERROR))
    }

    fun handleApplicationStateChange(states: Pair<ApplicationState, ApplicationState>) {
        // A one-shot read of the state, the picture-in-picture status and auto-play, bound to
        // applicationStateCancellableManager.
        Promise.from(
            safeCombine(playerState, isPictureInPictureActive, isAutoPlayAllowed),
            applicationStateCancellableManager
        ).onSuccess(JasperKorePlayerApplicationStateHandler(states, this))
    }

    // endregion

    // region Blackouts

    fun monitorLivePlaybackBlackout(request: BlackoutRequest) {
        // Each call cancels the previous blackout monitor before the new one starts.
        dependencyProvider.provideLivePlaybackBlackoutMonitor(blackoutCancellableManagerProvider.cancelPreviousAndCreate())
            .monitorLivePlaybackBlackout(
                applicationStatePublisher = applicationStatePublisher,
                isCasting = isCasting,
                playerState = playerState,
                request = request,
                onBlackout = LivePlaybackBlackoutHandler(this)
            )
    }

    fun handleBlackout(blackout: JasperBlackout) {
        currentBlackout.value = blackout
    }

    // endregion

    // region Wifi only

    fun monitorConnectivityForWifiOnly() {
        connectionMonitor.monitorConnectivityForWifiOnly(
            onSwitchToCellularData = CellularSwitchHandler(this),
            onConnectionRestored = WifiOnlyConnectionRestoredHandler(this)
        )
    }

    fun monitorConnectivityForWifiOnlyAtStart() {
        connectionMonitor.monitorConnectivityForWifiOnlyAtStart(ConnectionRestoredAtStartHandler(this))
    }

    fun stopMonitoringConnectivityForWifiOnly() {
        // Cancels only the wifi-only monitor. The at-start monitor is not affected.
        wifiOnlyCancellableManagerProvider.cancel()
    }

    fun onSwitchToCellularDataForWifiOnly(playerState: JasperPlayerState) {
        // Pauses only when the player is playing, then raises CONNECTION_LOST in either case.
        if (playerState.isPlaying()) {
            pause()
        }
        handlePlayerError(JasperPlayerError(type = JasperPlayerErrorType.CONNECTION_LOST))
    }

    fun onConnectionRestoredForWifiOnly() {
        // Only clears the error. recoverFromWifiOnlyError both clears it and resumes play.
        jasperPlayerError.value = JasperOptional(null)
    }

    fun onConnectionRestoredForWifiOnlyAtStart() {
        // Replays the last request from the beginning, with the wifi-only restored context.
        updateCurrentPlaybackRequestWithLastContentId(
            JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.WIFI_ONLY_ERROR_RESTORED)
        )
    }

    fun recoverFromWifiOnlyError() {
        jasperPlayerError.value = JasperOptional(null)
        play()
    }

    // endregion

    fun destroy() {
        // The bookmark runs first, while the publishers it reads are still live. After that come
        // the session, the providers, the application state manager and finally
        // cancellableManager, and only then is DESTROYED reported.
        addBookmark(markAsCompleted = false)
        heartbeatManager.stopHeartbeat()
        currentPlaybackSession.value?.cancel()
        playbackSessionCancellableManagerProvider.cancel()
        telemetryCancellableManagerProvider.cancel()
        blackoutCancellableManagerProvider.cancel()
        drmCancellableManagerProvider.cancel()
        wifiOnlyCancellableManagerProvider.cancel()
        applicationStateCancellableManager.cancel()
        cancellableManager.cancel()
        platformPlayer.onPlayerStateChanged(JasperPlayerState.DESTROYED)
    }

    private companion object {
        /**
         * Used for every millisecond-to-second conversion in this class.
         */
        const val MILLISECONDS_IN_SECOND = 1000L
        /**
         * The speed forced during linear playback.
         */
        const val NORMAL_PLAYBACK_SPEED = 1f
    }
}
