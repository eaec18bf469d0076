/*
 * Button action that asks the cast remote use case to skip backward, ignoring its argument.
 */
package ca.zenvazo.jasper.viewmodels.cast

class BackwardButtonSkipAction(private val viewModel: JasperCastRemoteViewModelImpl) : (Any?) -> Unit {
    override fun invoke(Unit: Any?) = viewModel.castRemoteUseCase.skipBackward()
}
