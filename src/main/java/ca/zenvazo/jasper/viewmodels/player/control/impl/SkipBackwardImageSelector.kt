/*
 * Chooses the skip-backward button images by size. true gives the large default/highlighted pair,
 * and false gives the regular pair. The selector holds no state, so the one shared object can be
 * applied to every value of a size stream.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.resource.JasperImageResource.SKIP_BACKWARD_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.SKIP_BACKWARD_BUTTON_HIGHLIGHTED
import ca.zenvazo.jasper.resource.JasperImageResource.SKIP_BACKWARD_LARGE_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.SKIP_BACKWARD_LARGE_BUTTON_HIGHLIGHTED
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

internal object SkipBackwardImageSelector : (Boolean) -> StateSelector<TrikotImageResource> {
    override fun invoke(isLarge: Boolean): StateSelector<TrikotImageResource> {
        // No selected image is passed in either branch; only the default and highlighted images
        // vary with size.
        return if (isLarge) {
            StateSelector(
                default = SKIP_BACKWARD_LARGE_BUTTON,
                highlighted = SKIP_BACKWARD_LARGE_BUTTON_HIGHLIGHTED,
            )
        } else {
            StateSelector(
                default = SKIP_BACKWARD_BUTTON,
                highlighted = SKIP_BACKWARD_BUTTON_HIGHLIGHTED,
            )
        }
    }
}
