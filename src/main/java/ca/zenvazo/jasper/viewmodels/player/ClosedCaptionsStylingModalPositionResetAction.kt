package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.isDraggable
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition

/**
 * Every call resets captions to the default position and coordinates; only the bottom position
 * varies, and dragging follows the closed captions configuration.
 */
internal class ClosedCaptionsStylingModalPositionResetAction(private val controller: JasperPlayerViewModelController) : (String?) -> Unit {
    override fun invoke(textMask: String?) {
        this.controller.player.setClosedCaptionsPosition(
            JasperClosedCaptionsPosition(
                isDraggable = controller.player.brandConfiguration.playerConfiguration?.closedCaptions.isDraggable,
                setDefaultPosition = true,
                coordinates = JasperClosedCaptionsCoordinates.default,
                bottomPosition = textMask
            )
        )
    }
}
