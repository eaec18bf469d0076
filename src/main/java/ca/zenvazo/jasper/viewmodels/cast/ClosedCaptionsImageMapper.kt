/*
 * Picks the captions button's image states from a pair of active and enabled flags. Enabled and
 * active gives the active images, and enabled alone gives the inactive images, both with the
 * shared disabled image; otherwise only the disabled image is used.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

internal object ClosedCaptionsImageMapper : (Pair<Boolean, Boolean>) -> StateSelector<TrikotImageResource> {
    override fun invoke(params: Pair<Boolean, Boolean>): StateSelector<TrikotImageResource> {
        val isActive = params.first
        val isEnabled = params.second
        // Enabled is checked first, so active without enabled, for example Pair(true, false),
        // falls to the single disabled image with no highlighted variant.
        return when {
            isEnabled && isActive -> {
                StateSelector(
                    JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE,
                    highlighted = JasperImageResource.CLOSED_CAPTIONS_BUTTON_ACTIVE_HIGHLIGHTED,
                    disabled = JasperImageResource.CLOSED_CAPTIONS_BUTTON_DISABLED
                )
            }
            isEnabled -> {
                StateSelector(
                    JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE,
                    highlighted = JasperImageResource.CLOSED_CAPTIONS_BUTTON_INACTIVE_HIGHLIGHTED,
                    disabled = JasperImageResource.CLOSED_CAPTIONS_BUTTON_DISABLED
                )
            }
            else -> StateSelector(JasperImageResource.CLOSED_CAPTIONS_BUTTON_DISABLED)
        }
    }
}
