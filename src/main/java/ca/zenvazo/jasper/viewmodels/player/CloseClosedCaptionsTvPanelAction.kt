/*
 * Clears the opened panel only when it is the TV captions panel, leaving any other panel open; the
 * callback always runs.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class CloseClosedCaptionsTvPanelAction(private val viewModel: JasperPlayerControllerViewModel, private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        if (viewModel.currentlyOpenedPanel.value == JasperPanel.TV_CLOSED_CAPTIONS) {
            this.viewModel.currentlyOpenedPanel.value = JasperPanel.NONE
        }

        this.onAnimationEnd?.invoke()
    }
}
