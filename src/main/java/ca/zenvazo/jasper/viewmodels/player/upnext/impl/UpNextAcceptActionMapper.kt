/*
 * Maps each sign-in requirement value to a tvOS accept action whose click handler either starts
 * sign-in or runs the accept block, depending on that value.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.viewmodels.player.upnext.TVOSUpNextButtonAction
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class UpNextAcceptActionMapper(
    private val viewModel: UpNextOverlayViewModelImpl,
    private val acceptUpNextBlock: () -> Unit
) : (Boolean) -> TVOSUpNextButtonAction {

    /**
     * Each call builds a new handler, so the flag is fixed per emitted value rather than read at
     * click time.
     */
    override fun invoke(upNextRequiresSignIn: Boolean): TVOSUpNextButtonAction {
        return TVOSUpNextButtonAction(
            ViewModelAction(
                UpNextAcceptClickHandler(
                    upNextRequiresSignIn,
                    viewModel,
                    acceptUpNextBlock
                )
            ),
            // Second argument is the negation of the sign-in requirement
            !upNextRequiresSignIn
        )
    }
}
