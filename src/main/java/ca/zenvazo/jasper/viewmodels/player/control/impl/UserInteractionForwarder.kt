/*
 * Passes each user interaction it receives straight to the control overlay view model, for use as
 * a plain callback.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

internal class UserInteractionForwarder(
    private val viewModel: JasperControlOverlayViewModelImpl
) : (JasperUserInteraction) -> Unit {

    override fun invoke(userInteraction: JasperUserInteraction) {
        viewModel.onUserInteraction(userInteraction)
    }
}
