/*
 * Button action that asks the cast remote use case to toggle closed captions, ignoring its
 * argument.
 */
package ca.zenvazo.jasper.viewmodels.cast

internal class ClosedCaptionsToggleAction(private val viewModel: JasperCastRemoteViewModelImpl) : (Any?) -> Unit {
    override fun invoke(Unit: Any?) = viewModel.castRemoteUseCase.toggleClosedCaptions()
}
