/*
 * Click handler that ignores its argument and calls the view model's sign-in action.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal class SignInClickAction(
    private val viewModel: UpNextOverlayViewModelImpl
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        viewModel.signInAction()
    }
}
