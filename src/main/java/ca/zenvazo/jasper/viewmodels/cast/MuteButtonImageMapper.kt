/*
 * Maps the cast muted flag to the mute button's image set, with normal, highlighted and disabled
 * images for each state; the object holds no state, so one instance serves every emission.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

internal object MuteButtonImageMapper : (Boolean) -> StateSelector<TrikotImageResource> {
    /**
     * True means muted, so the icon shows the current state, while MuteButtonLabelMapper's label names the
     * action a tap performs.
     */
    override fun invoke(it: Boolean) = if (it) {
            StateSelector(
                normal = JasperImageResource.CAST_MUTED_BUTTON,
                highlighted = JasperImageResource.CAST_MUTED_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.CAST_MUTED_BUTTON_DISABLED
            )
        } else {
            // When unmuted, the volume icon is used in all three button states.
            StateSelector(
                normal = JasperImageResource.CAST_VOLUME_BUTTON,
                highlighted = JasperImageResource.CAST_VOLUME_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.CAST_VOLUME_BUTTON_DISABLED
            )
        }
}
