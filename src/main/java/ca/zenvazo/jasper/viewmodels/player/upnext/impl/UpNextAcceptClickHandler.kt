/*
 * Handles an accept click: the sign-in flag fixed at construction picks sign-in or the accept
 * block, and the click argument is ignored.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal class UpNextAcceptClickHandler(
    private val upNextRequiresSignIn: Boolean,
    private val viewModel: UpNextOverlayViewModelImpl,
    private val acceptUpNextBlock: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (upNextRequiresSignIn) {
            viewModel.signInAction()
        } else {
            acceptUpNextBlock()
        }
    }
}
