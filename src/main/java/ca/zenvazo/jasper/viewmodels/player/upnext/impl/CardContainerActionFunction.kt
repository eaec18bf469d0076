/*
 * Turns each emitted sign-in requirement into a new ViewModelAction whose handler either starts
 * sign-in or accepts up next, so the card's action changes whenever that flag changes.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class CardContainerActionFunction(
    private val viewModel: UpNextOverlayViewModelImpl,
    private val acceptUpNextBlock: () -> Unit) : (Boolean) -> ViewModelAction {
    override fun invoke(upNextRequiresSignIn: Boolean): ViewModelAction {
        return ViewModelAction(CardContainerSignInOrPlayFunction(upNextRequiresSignIn, viewModel, acceptUpNextBlock))
    }
}
