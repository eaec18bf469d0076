/*
 * Maps the closed-captions on/off flag to the set of button icons used for each visual state of
 * the toggle.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

internal object ClosedCaptionsIconSelectorProvider : (Boolean) -> StateSelector<TrikotImageResource> {
    override fun invoke(isEnabled: Boolean): StateSelector<TrikotImageResource> {
        return if (isEnabled) {
            // When enabled, the active icon fills the first and third slots and the highlighted
            // active icon fills the second.
            StateSelector(
                JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE,
                JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE_HIGHLIGHTED,
                JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE
            )
        } else {
            // When disabled, only two images are passed (normal and highlighted inactive), so the
            // third slot set in the enabled case is left out.
            StateSelector(
                JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE,
                JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE_HIGHLIGHTED
            )
        }
    }
}
