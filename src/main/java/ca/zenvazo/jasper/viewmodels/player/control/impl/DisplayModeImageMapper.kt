/*
 * Maps the zoom flag to the display-mode button's image states: true picks the active images,
 * false the plain ones.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

internal object DisplayModeImageMapper : (Boolean) -> StateSelector<TrikotImageResource> {
    override fun invoke(
        shouldZoom: Boolean
    ) = if (shouldZoom) {
        StateSelector(
            JasperImageResource.DISPLAY_MODE_BUTTON_ACTIVE,
            disabled = JasperImageResource.DISPLAY_MODE_BUTTON_ACTIVE,
            highlighted = JasperImageResource.DISPLAY_MODE_BUTTON_ACTIVE_HIGHLIGHTED
        )
    } else {
        // Unlike the active selector, which reuses its normal image for disabled, this one sets no
        // disabled image.
        StateSelector(
            JasperImageResource.DISPLAY_MODE_BUTTON,
            highlighted = JasperImageResource.DISPLAY_MODE_BUTTON_HIGHLIGHTED
        )
    }
}
