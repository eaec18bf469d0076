/*
 * Ignores its argument and forwards a skip-forward request to the view model's cast remote use
 * case.
 */
package ca.zenvazo.jasper.viewmodels.cast

class SkipForwardAction internal constructor(private val viewModel: JasperCastRemoteViewModelImpl) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.castRemoteUseCase.skipForward()
    }
}
