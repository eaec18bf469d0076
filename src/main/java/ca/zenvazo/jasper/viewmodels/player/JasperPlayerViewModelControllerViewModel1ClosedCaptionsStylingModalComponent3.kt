package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.isDraggable
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition

/**
 * Every call resets captions to the default coordinates with a draggable overlay; only the
 * background text mask varies, and the safe zone follows isDraggable.
 */
internal class JasperPlayerViewModelControllerViewModel1ClosedCaptionsStylingModalComponent3(private val controller: JasperPlayerViewModelController) : (String?) -> Unit {
    override fun invoke(textMask: String?) {
        this.controller.player.setClosedCaptionsPosition(
            JasperClosedCaptionsPosition(
                isSafeZoneActive = controller.player.brandConfiguration.playerConfiguration?.closedCaptions.isDraggable,
                isPlayerOverlayDraggable = true,
                coordinates = JasperClosedCaptionsCoordinates.default,
                backgroundTextMask = textMask
            )
        )
    }
}
