/*
 * Close button action that calls close on the view model's delegate, doing nothing when the
 * delegate is null.
 */
package ca.zenvazo.jasper.viewmodels.cast

class CloseButtonAction(private val viewModel: JasperCastRemoteViewModelImpl) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.delegate?.close()
    }
}
