/*
 * Handles a skip-forward tap by first notifying the action delegate of a player interaction and
 * then skipping the player forward; the argument is ignored.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class SkipForwardAction(
    private val viewModel: JasperControlOverlayViewModelImpl,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.actionDelegate.onPlayerInteraction()
        viewModel.player.skipForward()
    }
}
