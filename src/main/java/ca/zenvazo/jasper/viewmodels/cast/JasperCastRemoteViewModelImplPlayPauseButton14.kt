package ca.zenvazo.jasper.viewmodels.cast

internal class JasperCastRemoteViewModelImplPlayPauseButton14 constructor(
    private val viewModel: JasperCastRemoteViewModelImpl
) : (Any?) -> Unit {
    /**
     * Argument ignored; the same interaction is sent for every button action.
     */
    override fun invoke(it: Any?) {
        viewModel.castRemoteUseCase.playPauseButtonInteraction()
    }
}
