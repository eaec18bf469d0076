/*
 * Owns the player screen's shared streams and builds its JasperPlayerControllerViewModel, passing
 * itself as controller so the view model and the action and factory classes can read player,
 * playheadPosition, playerStartedPlayingContent and the derived ad and blackout flags. Player
 * state is mapped into those flags, and the raw timestamp is reduced to whole seconds. On first
 * presentation it hands its own cancellable manager provider and the continuous playback tracker
 * to the base cancellableManager, and starts watching the closed-captions styling modal so that,
 * while it is open, a cast start asks the navigation delegate to close it. destroy stops the
 * tracker and then calls onCleared.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase
import ca.zenvazo.jasper.player.JasperContinuousPlaybackTracker
import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.player.monitor.UserScrubbingMonitor
import ca.zenvazo.jasper.player.monitor.impl.UserScrubbingMonitorImpl
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Every parameter except player and userScrubbingMonitor is passed on to the view model in init;
 * jasperVersionName becomes its debugLabel and thumbnailUrl its backgroundImageUrl.
 */
class JasperPlayerViewModelController(
    player: JasperKorePlayer,
    i18n: I18N,
    platform: JasperPlatform,
    deviceScreenSizeUseCase: JasperDeviceScreenSizeUseCase,
    jasperVersionName: String,
    accessibilityUseCase: JasperAccessibilityUseCase,
    authenticationUseCase: JasperAuthenticationUseCase,
    seriesUseCase: JasperSeriesUseCase,
    blackout: Publisher<JasperBlackout>,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    errorMessages: JasperErrorMessages,
    clipboardUseCase: JasperClipboardUseCase,
    adsUseCase: JasperAdsUseCase,
    webCastDependenciesProvider: JasperWebCastDependenciesProvider,
    castRequestUseCase: JasperCastRequestUseCase,
    userSettingsUseCase: JasperUserSettingsUseCase,
    toastUseCase: JasperToastUseCase,
    brandImageFlowProvider: JasperImageFlowProvider,
    instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase,
    playerConfiguration: JasperPlayerConfiguration,
    displayAdsUseCase: JasperDisplayAdsUseCase,
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
    userScrubbingMonitor: UserScrubbingMonitor = UserScrubbingMonitorImpl()
) : JasperBaseViewModelController<JasperPlayerViewModelNavigationDelegate, JasperPlayerViewModel>() {
    override val viewModel: JasperPlayerViewModel
    /**
     * Supplies the cancellable for the casting watch: cancelPreviousAndCreate replaces any earlier
     * one, and cancel ends it when the modal closes.
     */
    private val cancellableManagerProvider = CancellableManagerProvider()

    val player: JasperKorePlayer = player
    val userScrubbingMonitor: UserScrubbingMonitor = userScrubbingMonitor

    /**
     * Built once per controller from the player state; the buffering indicator factory reads it
     * from here.
     */
    val playerStartedPlayingContent: Publisher<Boolean> =
        PlayerStartedPlayingContentDispatcher(player.playerState).playerStartedPlayingContent

    /**
     * Created eagerly, but tracking starts only on first presentation, and destroy calls its
     * destroy.
     */
    val continuousPlaybackTracker =
        JasperContinuousPlaybackTracker(player.playerState, player.isCasting, player.applicationStatePublisher)

    /**
     * True for the three ad states and ERROR; for example PAUSED_AD maps to true and BLACKOUT to
     * false.
     */
    val isPlayingAdsOrInError = player.playerState.map { state ->
        JasperPlayerState.PLAYING_AD == state ||
            JasperPlayerState.PAUSED_AD == state ||
            JasperPlayerState.BUFFERING_AD == state ||
            JasperPlayerState.ERROR == state
    }

    /**
     * True only for BLACKOUT; this follows the player state, not the separate blackout publisher
     * handed to the view model.
     */
    val isInBlackout = player.playerState.map { state ->
        JasperPlayerState.BLACKOUT == state
    }

    // Truncated to whole seconds so subscribers are only notified once per second
    val playheadPosition: Publisher<Duration> =
        player.currentTimestamp
            .map { it.inWholeSeconds.toDuration(DurationUnit.SECONDS) }
            .distinctUntilChanged()
            .shared()

    /**
     * Kept after the property initializers: Kotlin runs them in order, so the view model, given
     * this controller, finds player and the derived publishers already set; moving init higher
     * would let it read them uninitialised.
     */
    init {
        viewModel = JasperPlayerControllerViewModel(
            controller = this,
            i18n = i18n,
            userSettingsUseCase = userSettingsUseCase,
            platform = platform,
            deviceScreenSizeUseCase = deviceScreenSizeUseCase,
            debugLabel = jasperVersionName,
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase,
            imageFlowProvider = brandImageFlowProvider,
            seriesUseCase = seriesUseCase,
            messages = errorMessages,
            instanceSnapshotManagementUseCase = instanceSnapshotManagementUseCase,
            configuration = playerConfiguration,
            displayAdsUseCase = displayAdsUseCase,
            adsUseCase = adsUseCase,
            configurationExplorerUseCase = configurationExplorerUseCase,
            blackoutPublisher = blackout,
            backgroundImageUrl = thumbnailUrl,
            authenticationUseCase = authenticationUseCase,
            webCastDependenciesProvider = webCastDependenciesProvider,
            accessibilityUseCase = accessibilityUseCase,
            castRequestUseCase = castRequestUseCase
        )
    }

    override fun onPresented() {
        super.onPresented()
        // The view model is told on every presentation whether this is the first one.
        viewModel.onPresented(isFirstPresentation())
        if (isFirstPresentation()) {
            // Registering the provider makes cancellableManager own the casting watch as well.
            cancellableManager.add(cancellableManagerProvider)
            // Guarded by the first-presentation check so the tracker is bound to
            // cancellableManager only once.
            continuousPlaybackTracker.track(cancellableManager)
        }

        // Subscribed once, on first presentation, into cancellableManager. Opening the modal starts
        // watching casting, and closing it stops that watch.
        if (isFirstPresentation()) {
            viewModel.isClosedCaptionsStylingModalOpen.subscribe(cancellableManager) { open ->
                if (open) {
                    // Reopening cancels any earlier casting subscription through
                    // cancelPreviousAndCreate, so at most one is live.
                    monitorIsCastingForClosedCaptionsStylingModal()
                } else {
                    cancellableManagerProvider.cancel()
                }
            }
        }
    }

    /**
     * Stops the tracker first, then clears the controller through onCleared.
     */
    fun destroy() {
        continuousPlaybackTracker.destroy()
        onCleared()
    }

    private fun monitorIsCastingForClosedCaptionsStylingModal() {
        player.isCasting.subscribe(cancellableManagerProvider.cancelPreviousAndCreate()) { casting ->
            if (casting) {
                navigationDelegate?.closeClosedCaptionsStylingModal()
            }
        }
    }

    /**
     * Compares the player's reported platform with WEB_TV and ANDROID_TV, returning false for any
     * other; it reads platformInformation, not the JasperPlatform passed to the constructor.
     */
    internal fun isCurrentPlatformTv(): Boolean {
        return listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV).contains(player.platformInformation.platform)
    }
}
