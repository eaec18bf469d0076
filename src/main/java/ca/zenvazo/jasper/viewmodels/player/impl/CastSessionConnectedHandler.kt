/*
 * Runs when the cast receiver selector reports success, and makes the current platform player the
 * active cast player through the remote use case.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase

internal class CastSessionConnectedHandler(
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    private val viewModel: JasperPlayerAdOverlayViewModelImpl
) : ((Unit) -> Unit) {
    override fun invoke(it: Unit) {
        castRemoteUseCase.setActivePlayerId(viewModel.player.platformPlayer.playerId)
    }
}
