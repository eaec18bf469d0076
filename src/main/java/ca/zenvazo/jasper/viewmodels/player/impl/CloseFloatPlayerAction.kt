/*
 * Ignores its argument, pauses the player, then leaves floating mode.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

internal class CloseFloatPlayerAction(private val viewModel: JasperPlayerAdOverlayViewModelImpl) : (Any?) -> Unit {
    override fun invoke(x: Any?) {
        viewModel.player.pause()
        viewModel.player.setIsFloating(false)
    }
}
