/*
 * Builds the volume control from volume and mute streams and turns user actions into calls to the
 * setVolume and setMute callbacks. The button and the slider combine the two input publishers, so
 * they update whenever either one changes. Volume changes made here go through setVolumeTo, which
 * also reports a user interaction.
 */
package ca.zenvazo.jasper.viewmodels.player.volume.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.SliderViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperVolumeControlViewModelImpl(
    private val isMuted: Publisher<Boolean>,
    private val volume: Publisher<Int>,
    private val isWebOnMobile: Boolean,
    private val setVolume: (Int) -> Unit,
    private val setMute: (Boolean) -> Unit,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    private val i18N: I18N
) : MutableViewModel(), JasperVolumeControlViewModel {

    override val volumeButton: MutableButtonViewModel = button {
        // The action is rebuilt on each volume or mute change, so the lambda holds the latest pair
        // of values.
        action = volume.safeCombine(isMuted).map { (currentVolume, currentMuted) ->
            ViewModelAction {
                // Only muted-at-zero raises the volume first; muted at 35 just unmutes and keeps
                // 35.
                if (currentMuted && currentVolume == 0) {
                    setVolumeTo(DEFAULT_SOUND_LEVEL)
                }
                setMute(!currentMuted)
                onUserInteraction(UserInteractionFactory.onMute(currentMuted))
            }
        }

        accessibilityLabel = isMuted.map { currentMuted ->
            if (currentMuted) {
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_UNMUTE_BUTTON)
            } else {
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_MUTE_BUTTON)
            }
        }

        imageResource = volume.safeCombine(isMuted).map { (currentVolume, currentMuted) ->
            StateSelector(
                when {
                    // Muted wins over level: muted at 90 and unmuted at 0 both show muted, 79
                    // shows low, 80 shows high.
                    currentMuted || currentVolume == 0 -> JasperImageResource.VOLUME_BUTTON_MUTED
                    currentVolume < 80 -> JasperImageResource.VOLUME_BUTTON_LOW
                    else -> JasperImageResource.VOLUME_BUTTON_HIGH
                }
            )
        }
    }

    override val volumeSlider: SliderViewModel = object : MutableViewModel(), SliderViewModel {
        override val minValue: Int = 0
        override val maxValue: Int = 100

        // Shows 0 while muted without changing the volume stream, so unmuting shows the earlier
        // level again.
        override val selectedValue: Publisher<Int> = volume.safeCombine(isMuted).map { (currentVolume, currentMuted) ->
            if (currentMuted) 0 else currentVolume
        }

        override var accessibilityLabel = volume.map { i ->
            i18N.t(JasperKWordTranslation.ACCESSIBILITY_VOLUME_SLIDER, "volumeLevel" to i.toString())
        }

        override fun setSelectedValue(value: Int) {
            // The slider supplies only the new value, so the current mute state is read once
            // through a Promise.
            Promise.from(isMuted).onSuccess {
                // Mute flips only when it disagrees with the new value: 0 while unmuted mutes, 40
                // while muted unmutes, anything else leaves mute alone.
                if ((it && value != 0) || (!it && value == 0)) {
                    setMute(value == 0)
                }
                // Runs in every case, including after a mute change.
                setVolumeTo(value)
            }
        }
    }

    override val canShowVolumeSlider: Publisher<Boolean> = isMuted.map {
        // Hidden while muted, and whenever isWebOnMobile, which is fixed at construction.
        !it && !isWebOnMobile
    }

    private fun setVolumeTo(value: Int) {
        setVolume(value)
        onUserInteraction(UserInteractionFactory.volumeChange(value))
    }

    companion object {
        // Volume restored when unmuting while the volume is at zero
        private const val DEFAULT_SOUND_LEVEL = 10
    }
}
