/*
 * Declares every dependency the player layer pulls from its host: use cases, UI helpers, the UI
 * dispatch queue, platform data and factories. Properties expose objects obtained without
 * arguments. The provide functions take the platform player, native player, cancellable manager or
 * playback inputs, so an implementation can build objects tied to that specific player or session.
 * The playback session built here is the kind the AirPlay monitor consumes, and the helper
 * provider groups the platform player helpers.
 */
package ca.zenvazo.jasper.player.provider

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorUseCase
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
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
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.connectivity.JasperConnectivityUseCase
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperErrorHandlerUseCase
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
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.monitor.LivePlaybackBlackoutMonitor
import ca.zenvazo.jasper.player.monitor.LoadingTimeoutMonitor
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.toast.JasperToastUseCase

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject

import kotlin.time.Duration

import org.reactivestreams.Publisher

interface KorePlayerDependencyProvider {
    val adsUseCase: JasperAdsUseCase
    val displayAdsUseCase: JasperDisplayAdsUseCase

    val authenticationUseCase: JasperAuthenticationUseCase

    val liveRelatedContentUseCase: LiveRelatedContentUseCase
    val relatedContentUseCase: RelatedContentUseCase
    val upNextUseCase: UpNextUseCase

    /**
     * Exposed as a BehaviorSubject, so holders can both read and write the current flag, not just
     * observe it.
     */
    val debugOverlayVisible: BehaviorSubject<Boolean>
    /**
     * This has the same mutable subject type as debugOverlayVisible, so any holder of the provider
     * can set it.
     */
    val overlaysAndControlsDisabled: BehaviorSubject<Boolean>

    val toastUseCase: JasperToastUseCase

    val metadataUseCase: JasperMetadataUseCase

    val castRequestUseCase: JasperCastRequestUseCase
    val webCastDependenciesProvider: JasperWebCastDependenciesProvider

    val i18n: I18N
    val errorHandlerUseCase: JasperErrorHandlerUseCase
    val trickPlayUseCase: TrickPlayUseCase
    val bookmarkUseCase: BookmarkUseCase
    val heartbeatUseCase: HeartbeatUseCase
    val userSettingsUseCase: JasperUserSettingsUseCase
    val brandImageFlowResourceProvider: JasperImageFlowProvider
    val clipboardUseCase: JasperClipboardUseCase
    val rootedDeviceDetectionUseCase: JasperRootedDeviceDetectionUseCase

    val contentImageUseCase: ContentImageUseCase

    val configurationExplorerUseCase: JasperConfigurationExplorerUseCase

    val scheduleUseCase: JasperScheduleUseCase

    val blackoutUseCase: BlackoutUseCase

    val seriesUseCase: JasperSeriesUseCase

    val platformConfigurationUseCase: JasperPlatformConfigurationUseCase

    val accessibilityUseCase: JasperAccessibilityUseCase

    val playerViewModelControllerFactory: PlayerViewModelControllerFactory

    val uiQueue: TrikotDispatchQueue

    val platformInformation: JasperPlatformInformation

    val welredorUseCase: JasperWelredorUseCase

    /**
     * This is a stream rather than a value, so consumers see language changes that happen after
     * they subscribe.
     */
    val uiLanguage: Publisher<JasperLanguage>

    /**
     * Takes the platform player, so each player can get its own analytics factory.
     */
    fun provideAnalyticsUseCaseFactory(platformPlayer: JasperPlatformPlayer): AnalyticsUseCaseFactory

    /**
     * nativePlayer is typed Publisher<Any?>, so any platform's native player object, or null, can
     * flow through without this interface naming its type. cancellableManager comes from the
     * caller, so the helpers can share its lifetime.
     */
    fun providePlatformPlayerHelperProvider(
        platformPlayer: JasperPlatformPlayer,
        nativePlayer: Publisher<Any?>,
        cancellableManager: CancellableManager,
    ): PlatformPlayerHelperProvider

    /**
     * Receives the player's streams for AirPlay, position, state and errors. The error stream here
     * is nullable, unlike the non-null subject the AirPlay monitor writes to. The returned
     * session's sessionInfo is what that monitor switchMaps to find offline requests.
     */
    fun providePlaybackSession(
        playbackRequest: JasperPlaybackRequest,
        playerConfig: JasperPlayerConfiguration,
        isAirplayStreaming: Publisher<Boolean>,
        currentTimestamp: Publisher<Duration>,
        playerState: Publisher<JasperPlayerState>,
        jasperPlayerError: Publisher<JasperPlayerError?>,
        playbackSessionContext: JasperPlaybackSessionContext,
    ): JasperPlaybackSession

    /**
     * Like the analytics factory, this is built from the platform player passed in.
     */
    fun provideTelemetryDispatcherFactory(platformPlayer: JasperPlatformPlayer): TelemetryDispatcherFactory

    /**
     * This is a function, unlike loadingTimeoutMonitor below, because it needs the caller's
     * CancellableManager.
     */
    fun provideLivePlaybackBlackoutMonitor(cancellableManager: CancellableManager): LivePlaybackBlackoutMonitor

    /**
     * Exposed as a property, with no cancellable manager passed in.
     */
    val loadingTimeoutMonitor: LoadingTimeoutMonitor

    val instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase

    val deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase

    /**
     * deviceId is a fixed String, not a stream, so the interface offers no change notification for
     * it.
     */
    val deviceId: String
    val connectivityUseCase: JasperConnectivityUseCase
}
