/*
 * Turns player keyboard keys into actions that call the dependencies provider. Each key is
 * published as one ViewModelAction through just. Keys whose effect depends on current state first
 * read it with Promise.from and act in onSuccess: fullscreen, duration, volume and mute, captions
 * and described video. The volume keys share three helpers. They step the volume by
 * VOLUME_VARIATION, keep it within 0..100, and report mute or unmute as user interactions.
 */
package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.JasperKeyboardShortcutsViewModel
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.JasperKeyboardShortcutsViewModelDependenciesProvider
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.reactivestreams.Publisher

class JasperKeyboardShortcutsViewModelImpl(
    private val keyboardShortcutsDependencies: JasperKeyboardShortcutsViewModelDependenciesProvider,
) : JasperKeyboardShortcutsViewModel {
    override val spacebarAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                keyboardShortcutsDependencies.togglePlayPause()
            }
        )

    /**
     * Enter does the same as the space bar: both toggle play/pause.
     */
    override val enterAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                keyboardShortcutsDependencies.togglePlayPause()
            }
        )

    override val fKeyAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                // When fullscreen is disabled the key does nothing: the state is not read, nothing
                // is toggled and no interaction is reported.
                if (keyboardShortcutsDependencies.isFullscreenEnabled.not()) {
                    return@ViewModelAction
                }

                Promise
                    .from(keyboardShortcutsDependencies.isFullscreen)
                    .onSuccess {
                        keyboardShortcutsDependencies.toggleFullscreen()
                        // `it` is the fullscreen state read before the toggle, so true reports
                        // EXIT_FULLSCREEN and false reports ENTER_FULLSCREEN.
                        keyboardShortcutsDependencies.onUserInteraction(
                            if (it) {
                                JasperUserInteractionType.EXIT_FULLSCREEN
                            } else {
                                JasperUserInteractionType.ENTER_FULLSCREEN
                            }.toUserInteraction(),
                        )
                    }
            }
        )

    /**
     * The action's argument is cast to Int and used as the position. If the duration's value is
     * null, no seek is made.
     */
    override val numKeyAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction { position ->
                Promise
                    .from(keyboardShortcutsDependencies.mediaDuration)
                    .onSuccess { totalDuration ->
                        totalDuration.value?.let {
                            seekToPosition(
                                position = position as Int,
                                totalDuration = it,
                            )
                        }
                    }
            }
        )

    override val escapeKeyAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                keyboardShortcutsDependencies.closeOpenedPanel()
            }
        )

    override val mKeyAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                // safeCombine pairs the volume with the mute flag, so the helper gets both current
                // values in one callback.
                Promise
                    .from(
                        safeCombine(
                            keyboardShortcutsDependencies.volume,
                            keyboardShortcutsDependencies.isMuted,
                        )
                    )
                    .onSuccess { (volume, isMuted) ->
                        muteVolume(volume, isMuted)
                    }
            }
        )

    override val upArrowAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                Promise
                    .from(
                        safeCombine(
                            keyboardShortcutsDependencies.volume,
                            keyboardShortcutsDependencies.isMuted
                        )
                    )
                    .onSuccess { (volume, isMuted) ->
                        increaseVolume(volume, isMuted)
                    }
            }
        )

    override val downArrowAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                Promise
                    .from(
                        safeCombine(
                            keyboardShortcutsDependencies.volume,
                            keyboardShortcutsDependencies.isMuted
                        )
                    )
                    .onSuccess { (volume, isMuted) ->
                        decreaseVolume(volume, isMuted)
                    }
            }
        )

    override val rightArrowAction: Publisher<ViewModelAction> =
        just(ViewModelAction { keyboardShortcutsDependencies.skipForward() })

    override val leftArrowAction: Publisher<ViewModelAction> =
        just(ViewModelAction { keyboardShortcutsDependencies.skipBackward() })

    override val cKeyAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                // The flag is read once and its inverse is written back, which turns captions on
                // or off.
                Promise
                    .from(keyboardShortcutsDependencies.isClosedCaptionsActive)
                    .onSuccess {
                        keyboardShortcutsDependencies.setClosedCaptionsActive(!it)
                    }
            }
        )

    override val dKeyAction: Publisher<ViewModelAction> =
        just(
            ViewModelAction {
                Promise
                    .from(keyboardShortcutsDependencies.isDescribedVideoActive)
                    .onSuccess {
                        keyboardShortcutsDependencies.setDescribedVideoActive(!it)
                    }
            }
        )

    /**
     * Unmuting at volume 0 first sets the volume to one step, so the sound can be heard. For
     * example, muted at 0 gives setVolume(10), then setMute(false), then UNMUTE is reported.
     * Unmuted at 40 gives setMute(true), then MUTE.
     */
    private fun muteVolume(volume: Int, isMuted: Boolean) {
        if (isMuted && volume == 0) {
            keyboardShortcutsDependencies.setVolume(VOLUME_VARIATION)
        }

        keyboardShortcutsDependencies.setMute(!isMuted)

        keyboardShortcutsDependencies.onUserInteraction(
            if (isMuted) {
                JasperUserInteractionType.UNMUTE
            } else {
                JasperUserInteractionType.MUTE
            }.toUserInteraction()
        )
    }

    /**
     * When muted, this unmutes first through muteVolume. That call has already raised a volume of
     * 0 to 10, so the early return skips a second step. For example, muted at 95 unmutes and then
     * sets min(105, 100) = 100.
     */
    private fun increaseVolume(volume: Int, isMuted: Boolean) {
        if (isMuted) {
            muteVolume(volume, isMuted)
        }

        // The check uses the volume value passed in, not the volume set by muteVolume.
        if (volume == 0) {
            return
        }

        val newVolume = min(volume + VOLUME_VARIATION, 100)

        keyboardShortcutsDependencies.setVolume(newVolume)
    }

    /**
     * When muted, this unmutes first and then lowers the volume. For example, muted at 30 reports
     * UNMUTE and sets 20. Unmuted at 5 sets max(-5, 0) = 0 and then mutes.
     */
    private fun decreaseVolume(volume: Int, isMuted: Boolean) {
        if (isMuted) {
            muteVolume(volume, isMuted)
        }

        val newVolume = max(volume - VOLUME_VARIATION, 0)

        keyboardShortcutsDependencies.setVolume(newVolume)

        // Reaching 0 also turns mute on. A later up arrow then takes the muted-at-0 path and
        // restores one step.
        if (newVolume == 0) {
            keyboardShortcutsDependencies.setMute(true)
        }
    }

    // Each number key jumps to that many tenths of the total duration
    private fun seekToPosition(position: Int, totalDuration: Duration) {
        // For a 90 s duration and position 3: 90000 ms × 3 / 10 = 27000 ms. Position 0 seeks to
        // the start.
        val seekDuration = totalDuration.toDouble(DurationUnit.MILLISECONDS) * position / 10
        // toLong drops any fraction of a millisecond. The completion callback passed to seekTo
        // does nothing.
        keyboardShortcutsDependencies.seekTo(seekDuration.toLong(), {})
    }

    companion object {
        /**
         * Used both as the up/down step and as the volume set when unmuting at 0.
         */
        private const val VOLUME_VARIATION = 10
    }
}
