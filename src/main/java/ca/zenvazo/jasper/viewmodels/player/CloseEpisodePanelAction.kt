/*
 * Clears the opened panel only when it is the episodes panel, so a different panel stays open; the
 * callback runs regardless.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class CloseEpisodePanelAction(private val viewModel: JasperPlayerControllerViewModel, private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        if (viewModel.currentlyOpenedPanel.value == JasperPanel.EPISODES) {
            this.viewModel.currentlyOpenedPanel.value = JasperPanel.NONE
        }

        this.onAnimationEnd?.invoke()
    }
}
