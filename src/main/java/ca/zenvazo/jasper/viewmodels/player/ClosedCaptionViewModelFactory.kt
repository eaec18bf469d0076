/*
 * Builds a new closed captions view model on each call from the player's current captions, its
 * active and availability values, and the controller's cancellable manager.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.closedcaptions.impl.JasperClosedCaptionsViewModelImpl

internal class ClosedCaptionViewModelFactory(private val controller: JasperPlayerViewModelController) : () -> JasperClosedCaptionsViewModelImpl {
    override fun invoke() = JasperClosedCaptionsViewModelImpl(
        controller.player.platformPlayer.getCurrentClosedCaptions(),
        controller.player.closedCaptionsActive,
        controller.player.isClosedCaptionsAvailable,
        controller.cancellableManager
    )
}
