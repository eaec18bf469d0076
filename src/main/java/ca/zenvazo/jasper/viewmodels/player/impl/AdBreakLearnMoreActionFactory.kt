/*
 * Builds the Learn more button action from the casting flag: no action while casting, otherwise an
 * action that runs the learn-more click handler.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class AdBreakLearnMoreActionFactory(
    private val viewModel: JasperPlayerAdOverlayViewModelImpl
) : ((Boolean) -> ViewModelAction) {
    override fun invoke(isCasting: Boolean): ViewModelAction {
        return if (isCasting) {
            ViewModelAction.none
        } else {
            ViewModelAction(AdBreakLearnMoreClickHandler(viewModel))
        }
    }
}
