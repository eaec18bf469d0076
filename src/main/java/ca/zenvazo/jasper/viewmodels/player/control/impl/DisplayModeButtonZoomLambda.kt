/*
 * Reports a player interaction to the action delegate, then writes the inverse of the received
 * zoom flag back, so true becomes false.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class DisplayModeButtonZoomLambda(
    private val viewModel: JasperControlOverlayViewModelImpl
) : Function1<Boolean, Unit> {
    override fun invoke(isZoomed: Boolean) {
        viewModel.actionDelegate.onPlayerInteraction()
        viewModel.isZoomActivated.setValue(!isZoomed)
    }

}
