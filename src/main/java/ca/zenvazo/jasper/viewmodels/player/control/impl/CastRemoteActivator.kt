/*
 * Makes this overlay's player the active cast-remote target by passing its platform player id; the
 * Unit argument is unused.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class CastRemoteActivator(private val viewModel: JasperControlOverlayViewModelImpl) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.castRemoteUseCase.setActivePlayerId(viewModel.player.platformPlayer.playerId)
    }
}
