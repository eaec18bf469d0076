/*
 * Ignores its argument and opens the info panel through the delegate, or does nothing when it is
 * null.
 */
package ca.zenvazo.jasper.viewmodels.cast

class OpenInfoPanelAction internal constructor(private val viewModel: JasperCastRemoteViewModelImpl) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.delegate?.openInfoPanel()
    }
}
