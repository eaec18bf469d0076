/*
 * Button action that asks the view model's delegate to open the language panel; it does nothing
 * when no delegate is set.
 */
package ca.zenvazo.jasper.viewmodels.cast

internal class OpenLanguagePanelAction constructor(
    private val viewModel: JasperCastRemoteViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.delegate?.openLanguagePanel()
    }
}
