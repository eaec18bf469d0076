/*
 * Adapts the view model's closeCurrentlyOpenedPanel to a function that takes the panel to close
 * and keeps no state of its own.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class CloseCurrentlyOpenedPanelAction(private val viewModel: JasperPlayerControllerViewModel) : (JasperPanel) -> Unit {
    override fun invoke(panel: JasperPanel) = this.viewModel.closeCurrentlyOpenedPanel(panel)
}
