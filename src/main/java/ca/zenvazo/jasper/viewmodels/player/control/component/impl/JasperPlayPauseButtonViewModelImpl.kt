/*
 * Builds the reactive state of the player's play/pause button: its icon, accessibility label and
 * hint, tap action, visibility and accessibility flag. These come from the player-state stream and
 * from flags for linear playback, accessibility and scrubbing. One shared stream,
 * shouldDisplayPause, feeds the icon, label, hint and action. The platform value picks each branch
 * once, at construction. WEB_TV and ANDROID_TV never show a stop icon, while other platforms show
 * stop instead of pause during linear playback.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

/**
 * The platform is a plain value, not a stream, so each platform check below runs once while the
 * properties initialize and never changes for this object.
 */
class JasperPlayPauseButtonViewModelImpl(
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    platform: JasperPlatform,
    requiresLinearPlayback: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel(), JasperPlayPauseButtonViewModel {
    /**
     * Pause is shown while playing or buffering, and play for any other state. startWith(false)
     * makes play the initial icon before playerState emits. Repeats are dropped before the seed is
     * added, so an initial non-playing state can still follow the seeded false with a second
     * false.
     */
    private val shouldDisplayPause = playerState
        .map { it == JasperPlayerState.PLAYING || it.isBuffering() }
        .distinctUntilChanged()
        .startWith(false)
        .shared()

    /**
     * On WEB_TV and ANDROID_TV the icon ignores requiresLinearPlayback, so a linear stream still
     * shows pause rather than stop. Each StateSelector pairs the normal image with its highlighted
     * variant.
     */
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = if (platform in listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV)) {
        shouldDisplayPause.map { isPauseBeingDisplayed ->
            if (isPauseBeingDisplayed) {
                StateSelector(
                    JasperImageResource.PAUSE_BUTTON,
                    JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED
                )
            } else {
                StateSelector(
                    JasperImageResource.PLAY_BUTTON,
                    JasperImageResource.PLAY_BUTTON_HIGHLIGHTED
                )
            }
        }
    } else {
        // Example: pause shown with linear true gives STOP, pause shown with linear false gives
        // PAUSE, and pause not shown gives PLAY whatever the linear flag is.
        shouldDisplayPause.safeCombine(requiresLinearPlayback).map { (isPauseBeingDisplayed, isLinearPlayback) ->
            if (isPauseBeingDisplayed) {
                if (isLinearPlayback) {
                    StateSelector(
                        JasperImageResource.STOP_BUTTON,
                        JasperImageResource.STOP_BUTTON_HIGHLIGHTED
                    )
                } else {
                    StateSelector(
                        JasperImageResource.PAUSE_BUTTON,
                        JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED
                    )
                }
            } else {
                StateSelector(
                    JasperImageResource.PLAY_BUTTON,
                    JasperImageResource.PLAY_BUTTON_HIGHLIGHTED
                )
            }
        }
    }

    /**
     * The branch order matters. The TV check comes before the linear check, so on ANDROID_TV a
     * playing linear stream reads as pause, matching the icon, while on other platforms the same
     * inputs read as stop.
     */
    override var accessibilityLabel: Publisher<String> = shouldDisplayPause.safeCombine(requiresLinearPlayback).map { (isPauseBeingDisplayed, isLinearPlayback) ->
        val translation = when {
            (
                isPauseBeingDisplayed &&
                    platform in listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV)
                ) -> JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON
            (isPauseBeingDisplayed && isLinearPlayback) -> JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON
            (isPauseBeingDisplayed) -> JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON
            else -> JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON
        }
        // Looks up the translated text for the chosen key on each emission.
        i18n.get(translation)
    }

    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = (
        if (platform in listOf(JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV)) {
            // Despite its name, isCurrentlyPaused carries the shouldDisplayPause value, so it is
            // true while playing or buffering. Only this branch removes repeats from
            // requiresLinearPlayback before combining.
            shouldDisplayPause.safeCombine(requiresLinearPlayback.distinctUntilChanged()).map { (isCurrentlyPaused, isLinearPlayback) ->
                val hintPrefix = if (platform == JasperPlatform.WEB_TV) {
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_WEB_TV_HINT_PREFIX)
                } else {
                    ""
                }
                // Both hint texts are looked up on every emission even though only one is used
                // below.
                val pauseButtonHint = if (isLinearPlayback) {
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT)
                } else {
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT)
                }
                val playButtonHint = if (isLinearPlayback) {
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_LIVE_NON_DVR_HINT)
                } else {
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT)
                }

                // The announcement is chosen only by the displayed icon, while the hint text also
                // depends on linear playback.
                if (isCurrentlyPaused) {
                    ViewModelAccessibilityHint(
                        text = "$hintPrefix$pauseButtonHint",
                        announcement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT)
                    )
                } else {
                    ViewModelAccessibilityHint(
                        text = "$hintPrefix$playButtonHint",
                        announcement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT_CHANGE_ANNOUNCEMENT)
                    )
                }
            }
        } else {
            // Off TV, when pause is shown both the text and the announcement switch to stop
            // wording for linear playback. The play case uses the same wording either way.
            shouldDisplayPause.safeCombine(requiresLinearPlayback).map { (isCurrentlyPaused, isLinearPlayback) ->
                val hint: ViewModelAccessibilityHint
                if (isCurrentlyPaused) {
                    val hintText = if (isLinearPlayback) {
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT)
                    } else {
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT)
                    }
                    val hintAnnouncement = if (isLinearPlayback) {
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT_ANNOUNCEMENT)
                    } else {
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
                    }

                    hint = ViewModelAccessibilityHint(
                        text = hintText,
                        announcement = hintAnnouncement
                    )
                } else {
                    hint = ViewModelAccessibilityHint(
                        text = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                        announcement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
                    )
                }
                hint
            }
        }
    )

    /**
     * The playerState value is discarded; including it only makes each new player state emit a
     * fresh action. Each action captures the flags current when it was built and forwards the
     * matching interaction to the delegate.
     */
    override var action: Publisher<ViewModelAction> = playerState.safeCombine(shouldDisplayPause, requiresLinearPlayback).map { (_, isCurrentlyPaused, isLive) ->
        ViewModelAction {
            actionDelegate.onTogglePlayPause(
                specifyUserInteraction(isCurrentlyPaused, isLive)
            )
        }
    }

    /**
     * WEB, ANDROID_TV and WEB_TV hide the button only once playback has ENDED, ignoring scrubbing.
     * Every other platform hides it while buffering or scrubbing. Values are delivered on the UI
     * thread queue.
     */
    override var hidden: Publisher<Boolean> = hideControlsWhileScrubbing.safeCombine(playerState.distinctUntilChanged()).map { (isScrubbing, currentPlayerState) ->
        when (platform) {
            JasperPlatform.WEB, JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV -> currentPlayerState == JasperPlayerState.ENDED
            else -> { currentPlayerState.isBuffering() || isScrubbing }
        }
    }.observeOn(UIThreadDispatchQueue())

    /**
     * Assigned in init because the value depends on hidden.
     */
    override var isAccessibilityElement: Publisher<Boolean>

    /**
     * This block reads hidden, so it must stay below hidden's declaration, because Kotlin runs
     * property initializers and init blocks in textual order.
     */
    init {
        this.isAccessibilityElement = when (platform) {
            // ANDROID_TV never exposes the button to accessibility services, whatever
            // shouldBeAccessible says.
            JasperPlatform.ANDROID_TV -> false.just()
            else -> isAccessibilityElement(
                shouldBeAccessible,
                hidden
            )
        }
    }

    /**
     * Example: (true, true) gives STOP, (true, false) gives PAUSE, and (false, any) gives PLAY. On
     * TV platforms this can report STOP while the icon shows pause, because this mapping does not
     * check the platform.
     */
    private fun specifyUserInteraction(isCurrentlyPaused: Boolean, isLive: Boolean): JasperUserInteractionType {
        return when {
            (isCurrentlyPaused && isLive) -> JasperUserInteractionType.STOP
            (isCurrentlyPaused) -> JasperUserInteractionType.PAUSE
            else -> JasperUserInteractionType.PLAY
        }
    }
}
