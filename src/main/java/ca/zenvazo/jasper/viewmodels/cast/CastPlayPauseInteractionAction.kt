/*
 * Button action that ignores its argument and forwards each tap to the cast remote use case's
 * playPauseButtonInteraction.
 */
package ca.zenvazo.jasper.viewmodels.cast

internal class CastPlayPauseInteractionAction constructor(
    private val viewModel: JasperCastRemoteViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.castRemoteUseCase.playPauseButtonInteraction()
    }
}
