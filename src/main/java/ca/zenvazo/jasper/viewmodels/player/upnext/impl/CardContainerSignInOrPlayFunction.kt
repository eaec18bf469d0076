/*
 * Handler for the card's action that ignores the passed value and uses the sign-in flag fixed at
 * construction to call either the view model's sign-in action or the accept block.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal class CardContainerSignInOrPlayFunction(
    private val upNextRequiresSignIn: Boolean,
    private val viewModel: UpNextOverlayViewModelImpl,
    private val acceptUpNextBlock: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (upNextRequiresSignIn) {
            viewModel.signInAction()
        } else {
            acceptUpNextBlock()
        }
    }
}
