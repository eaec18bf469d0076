/*
 * Handles a cast button tap using the casting flag and connection state that were captured when
 * the action was built.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

internal class CastButtonClickHandler(
    private val isCurrentlyCasting: Boolean,
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    private val castConnectionState: JasperCastState,
    private val viewModel: JasperPlayerAdOverlayViewModelImpl
) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        if (isCurrentlyCasting)
            castRemoteUseCase.endSession()
        else {
            // When connected but not casting, the tap hands the current platform player id to the
            // remote use case instead of opening the selector.
            when (castConnectionState) {
                JasperCastState.CONNECTED -> {
                    castRemoteUseCase.setActivePlayerId(viewModel.player.platformPlayer.playerId)
                }
                else -> {
                    // Otherwise it shows the receiver picker, sets the player id on success and
                    // logs the error on failure.
                    castRemoteUseCase.showCastReceiverSelector()
                        .onSuccess(CastSessionConnectedHandler(castRemoteUseCase, viewModel))
                        .onError(CastRequestErrorLogger)
                }
            }
        }
        // This runs after every branch, so each tap records one cast menu interaction.
        viewModel.player.onUserInteraction(JasperUserInteractionType.CAST_MENU.toUserInteraction())
    }
}
