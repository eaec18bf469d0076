package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.JasperAdvancedSettingsAvailability
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteractionMonitor
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher
import kotlin.time.Duration

/**
 * Routes the TV remote's keys and decides when the TV control overlay shows. The overlay starts
 * hidden; a key reveals it (that key does nothing else), and it hides again after overlayDuration
 * without a key, unless a panel is open, the user is scrubbing or an ad plays. BACK closes the open
 * panel first, then the overlay, and is otherwise left to the host (leaving the player). Media keys
 * act on playback whether the overlay shows or not.
 */
internal class TvRemoteHandler(
    private val player: JasperKorePlayer,
    private val cancellableManager: CancellableManager,
    private val isUpNextOverlayHidden: Publisher<Boolean>,
    private val isUserScrubbingProvider: Publisher<Boolean>,
    private val overlayDuration: Duration,
    private val timerFactory: TimerFactory,
    private val onRewindMediaEvent: () -> Unit,
    private val onForwardMediaEvent: () -> Unit,
    private val closeCurrentlyOpenedPanel: (JasperPanel) -> Unit,
    private val currentlyOpenedPanel: BehaviorSubject<JasperPanel>,
    private val isAdPlaying: Publisher<Boolean>,
    private val overlayActions: JasperOverlayActions,
    userInteractionMonitor: JasperUserInteractionMonitor,
    playerStartedPlayingContent: Publisher<Boolean>,
) {
    val isTvOverlayHidden: BehaviorSubject<Boolean> = Publishers.behaviorSubject(true)

    private var hideTimer: Timer? = null
    private var isMonitoring = false

    /** The remote's secret sequence shows the debug overlay, as the brand's advanced settings availability allows. */
    private val debugPanelSecretHandler = TvDebugPanelSecretHandler(
        cancellableManager,
        player.debugOverlayVisible,
        JasperAdvancedSettingsAvailability.fromConfigValue(player.brandConfiguration.playerConfiguration?.advancedSettingsAvailability)
    )

    val remoteAction: JasperViewModelTvAction<JasperTvRemoteAction> = JasperViewModelTvAction { action ->
        debugPanelSecretHandler.acknowledgeAction(action) { player.setDebugOverlayVisible(true) }
        when (action) {
            JasperTvRemoteAction.REWIND -> {
                showOverlay()
                onRewindMediaEvent()
                true
            }
            JasperTvRemoteAction.FORWARD -> {
                showOverlay()
                onForwardMediaEvent()
                true
            }
            JasperTvRemoteAction.SKIP_BACKWARD -> {
                showOverlay()
                player.skipBackward()
                true
            }
            JasperTvRemoteAction.SKIP_FORWARD -> {
                showOverlay()
                player.skipForward()
                true
            }
            JasperTvRemoteAction.PLAY -> {
                player.play()
                onTvInteraction(JasperUserInteractionType.PLAY.toUserInteraction())
                true
            }
            JasperTvRemoteAction.PAUSE, JasperTvRemoteAction.STOP -> {
                player.pause()
                onTvInteraction(JasperUserInteractionType.PAUSE.toUserInteraction())
                showOverlay()
                true
            }
            JasperTvRemoteAction.PLAY_PAUSE -> {
                player.togglePlayPause()
                showOverlay()
                true
            }
            JasperTvRemoteAction.SELECT -> revealOrKeepOverlay()
            is JasperTvRemoteAction.UP -> revealOrKeepOverlay()
            is JasperTvRemoteAction.DOWN -> revealOrKeepOverlay()
            is JasperTvRemoteAction.LEFT -> revealOrKeepOverlay()
            is JasperTvRemoteAction.RIGHT -> revealOrKeepOverlay()
            is JasperTvRemoteAction.BACK -> handleBack()
        }
    }

    /**
     * A user interaction reported by a TV control keeps the overlay up for another full delay.
     */
    fun onTvInteraction(userInteraction: JasperUserInteraction) {
        player.onUserInteraction(userInteraction)
        restartHideTimer()
    }

    fun onFocusChanged() {
        restartHideTimer()
    }

    /**
     * A channel picked in the live channel switcher closes the controls.
     */
    fun dismissLiveChannel() {
        hideOverlay()
    }

    fun closeAudioPanel(restartOverlayTimer: Boolean) {
        overlayActions.closeAudioTvPanel()
        if (restartOverlayTimer) restartHideTimer()
    }

    fun closeClosedCaptionPanel(restartOverlayTimer: Boolean) {
        overlayActions.closeClosedCaptionsTvPanel()
        if (restartOverlayTimer) restartHideTimer()
    }

    fun closePlaybackSpeedPanel(restartOverlayTimer: Boolean) {
        overlayActions.closePlaybackSpeedTvPanel()
        if (restartOverlayTimer) restartHideTimer()
    }

    /**
     * The skip-breaks overlay shows while the controls are hidden; a vertical key there reveals
     * the controls, BACK goes on to the usual handling.
     */
    fun handleSkipBreaksOverlayRemoteAction(action: JasperTvSkipBreaksOverlayRemoteAction): Boolean =
        when (action) {
            JasperTvSkipBreaksOverlayRemoteAction.UP,
            JasperTvSkipBreaksOverlayRemoteAction.DOWN -> {
                showOverlay()
                true
            }
            JasperTvSkipBreaksOverlayRemoteAction.BACK -> handleBack()
            else -> false
        }

    /**
     * Starts hiding the overlay after each quiet period. Called on the first presentation and
     * again after an input error has been spoken.
     */
    fun startMonitoringTvPlayerOverlayEvent() {
        if (!isMonitoring) {
            isMonitoring = true
            cancellableManager.add {
                hideTimer?.cancel()
                isMonitoring = false
            }
        }
        restartHideTimer()
    }

    private fun revealOrKeepOverlay(): Boolean =
        if (isTvOverlayHidden.value != false) {
            showOverlay()
            true
        } else {
            restartHideTimer()
            false
        }

    private fun handleBack(): Boolean {
        val openedPanel = currentlyOpenedPanel.value ?: JasperPanel.NONE
        return when {
            openedPanel != JasperPanel.NONE -> {
                closeCurrentlyOpenedPanel(openedPanel)
                restartHideTimer()
                true
            }
            isTvOverlayHidden.value == false -> {
                hideOverlay()
                true
            }
            else -> false
        }
    }

    private fun showOverlay() {
        isTvOverlayHidden.value = false
        restartHideTimer()
    }

    private fun hideOverlay() {
        hideTimer?.cancel()
        isTvOverlayHidden.value = true
    }

    private fun restartHideTimer() {
        hideTimer?.cancel()
        if (!isMonitoring || isTvOverlayHidden.value != false) return
        hideTimer = timerFactory.single(overlayDuration) {
            // Open panels, scrubbing, an up next card or an ad keep the controls on screen.
            Promise.from(safeState()).onSuccess { keepShowing ->
                if (keepShowing) restartHideTimer() else hideOverlay()
            }
        }
    }

    private fun safeState(): Publisher<Boolean> =
        safeCombine(isUserScrubbingProvider, isAdPlaying, isUpNextOverlayHidden)
            .map { (scrubbing, adPlaying, upNextHidden) ->
                scrubbing || adPlaying || !upNextHidden || (currentlyOpenedPanel.value ?: JasperPanel.NONE) != JasperPanel.NONE
            }
}
