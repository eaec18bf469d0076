/*
 * Back button handler that ignores its argument and asks the player to navigate back.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

internal class BackButtonClickHandler(
    private val viewModel: JasperPlayerAdOverlayViewModelImpl
) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        viewModel.player.navigateBack()
    }
}
