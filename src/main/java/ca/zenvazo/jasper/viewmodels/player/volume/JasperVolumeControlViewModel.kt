/*
 * Contract for a volume control: a mute button, a volume slider, and a Boolean stream that decides
 * whether the slider may be shown.
 */
package ca.zenvazo.jasper.viewmodels.player.volume

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.SliderViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface JasperVolumeControlViewModel : ViewModel {
    val volumeButton: ButtonViewModel
    val volumeSlider: SliderViewModel
    val canShowVolumeSlider: Publisher<Boolean>
}
