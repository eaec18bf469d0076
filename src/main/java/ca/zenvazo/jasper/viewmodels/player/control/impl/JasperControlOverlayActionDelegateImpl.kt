/*
 * Turns player-overlay user actions into calls on the player engine, the overlay panel actions,
 * the focus delegate and a shared event subject, and reports many of them to the interaction
 * monitor. Each panel button reads the currently opened panel once and toggles it: it closes that
 * panel if it is already open, and otherwise opens it and emits an overlay interaction event.
 * Seeking pauses playback on start and plays on finish. After a seek completes, playback restarts
 * if the stream has ended. The three event methods write into a BehaviorSubject, which keeps only
 * the latest event.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.player.JasperKorePlayerEngine
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteractionMonitor
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher
import kotlin.time.Duration

class JasperControlOverlayActionDelegateImpl(
    private val korePlayerEngine: JasperKorePlayerEngine,
    private val userInteractionMonitor: JasperUserInteractionMonitor,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val focusDelegate: JasperFocusDelegate,
    private val overlayEventPublisher: BehaviorSubject<JasperPlayerOverlayEvent>
) : JasperControlOverlayActionDelegate {

    override fun onTogglePlayPause(
        userInteractionType: JasperUserInteractionType
    ) {
        // The engine is toggled before the interaction is reported, and the caller's interaction
        // type is reported unchanged through toUserInteraction.
        korePlayerEngine.togglePlayPause()
        userInteractionMonitor.onUserInteraction(
            userInteractionType.toUserInteraction()
        )
    }

    override fun onSeek(
        timestampInMilliseconds: Long,
        completion: (() -> Unit)?
    ) {
        korePlayerEngine.seekTo(
            timestampInMilliseconds
        ) {
            // The caller's completion runs before the state check, so it is notified even when a
            // play() follows.
            completion?.invoke()

            // Restart playback when the seek landed on an ended stream
            Promise.from(korePlayerEngine.playerState).onSuccess {
                // Only ENDED triggers play(). For example, seeking back to 10000 ms after the end
                // restarts playback, while a seek on a paused stream leaves it paused.
                if (it == JasperPlayerState.ENDED) {
                    korePlayerEngine.play()
                }
            }
        }
    }

    override fun onScrubStarted(
        timestamp: Duration
    ) {
        // Scrub start and end are only reported to the monitor; the engine position is changed
        // through onSeek.
        userInteractionMonitor.onUserInteraction(
            UserInteractionFactory.startScrubbing(
                timestamp
            )
        )
    }

    override fun onScrubFinished(
        timestamp: Duration
    ) {
        userInteractionMonitor.onUserInteraction(
            UserInteractionFactory.endScrubbing(
                timestamp
            )
        )
    }

    override fun onSeekStarted() {
        // Pairs with onSeekFinished, which calls play() without checking the state the player was
        // in before the seek.
        korePlayerEngine.pauseIfNotAlreadyPaused()
    }

    override fun onSeekFinished() {
        korePlayerEngine.play()
    }

    override fun onTapAudioTvPanelButton() {
        // The panel value is taken once from the publisher through a Promise, so the decision uses
        // whatever panel is current when the promise resolves.
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            if (panel == JasperPanel.TV_AUDIO) {
                overlayActions.closeAudioTvPanel()
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction()
                )
            } else {
                overlayActions.openAudioTvPanel()
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.OPEN_LANGUAGE.toUserInteraction()
                )
                // Only the opening branch emits OVERLAY_INTERACTION; closing a panel sends no
                // overlay event.
                onOverlayInteraction()
            }
        }
    }

    override fun onTapClosedCaptionsTvPanelButton() {
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            if (panel == JasperPanel.TV_CLOSED_CAPTIONS) {
                overlayActions.closeClosedCaptionsTvPanel()
                // The captions panel reports the same CLOSE_LANGUAGE and OPEN_LANGUAGE types as
                // the audio panel.
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction()
                )
            } else {
                overlayActions.openClosedCaptionsTvPanel()
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.OPEN_LANGUAGE.toUserInteraction()
                )
                onOverlayInteraction()
            }
        }
    }

    override fun onTapPlaybackSpeedTvPanelButton() {
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            if (panel == JasperPanel.TV_PLAYBACK_SPEED) {
                overlayActions.closePlaybackSpeedTvPanel()
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.CLOSE_SPEED.toUserInteraction()
                )
            } else {
                overlayActions.openPlaybackSpeedTvPanel()
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.OPEN_SPEED.toUserInteraction()
                )
                onOverlayInteraction()
            }
        }
    }

    override fun resumeToLive() {
        korePlayerEngine.resumeToLive()
        userInteractionMonitor.onUserInteraction(
            JasperUserInteractionType.SEEK_TO_LIVE.toUserInteraction()
        )
        // After jumping to live, focus is forced onto the play/pause control.
        focusDelegate.forceFocusUpdate(
            JasperTvControl.PLAY_PAUSE
        )
    }

    override fun onTapInfoButton() {
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            if (panel == JasperPanel.INFO) {
                overlayActions.closeInfoPanel()
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.CLOSE_INFO_PANEL.toUserInteraction()
                )
            } else {
                overlayActions.openInfoPanel()
                // Here the overlay event is emitted before the open is reported, the reverse of
                // the other panel buttons.
                onOverlayInteraction()
                userInteractionMonitor.onUserInteraction(
                    JasperUserInteractionType.OPEN_INFO_PANEL.toUserInteraction()
                )
            }
        }
    }

    override fun onClosedCaptionsInteraction() {
        // Assigning value replaces the subject's current event, and subscribers receive it as the
        // latest value.
        overlayEventPublisher.value = JasperPlayerOverlayEvent.CLOSED_CAPTIONS_INTERACTION
    }

    override fun onPlayerInteraction() {
        overlayEventPublisher.value = JasperPlayerOverlayEvent.PLAYER_INTERACTION
    }

    override fun onOverlayInteraction() {
        overlayEventPublisher.value = JasperPlayerOverlayEvent.OVERLAY_INTERACTION
    }

    override fun onToggleFullscreen() {
        // If the brand configuration disables fullscreen, the method returns before the fullscreen
        // state is read, so nothing is toggled or reported.
        if (!korePlayerEngine.brandConfiguration.playerConfiguration.isFullscreenEnabled()) return
        Promise.from(korePlayerEngine.isFullscreen).onSuccess { fullscreenEnabled ->
            korePlayerEngine.toggleFullscreen()
            userInteractionMonitor.onUserInteraction(
                UserInteractionFactory.onFullScreen(fullscreenEnabled)
            )
        }
    }

    override fun onTapMultiplexButton() {
        // Multiplex opens directly without consulting the currently opened panel.
        korePlayerEngine.openMultiplex()
        userInteractionMonitor.onUserInteraction(
            JasperUserInteractionType.OPEN_MULTIPLEX.toUserInteraction()
        )
    }
}
