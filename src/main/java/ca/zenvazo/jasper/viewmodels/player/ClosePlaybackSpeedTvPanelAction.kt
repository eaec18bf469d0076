/*
 * Closes the TV playback speed panel only if it is the current one; other panels stay open, but
 * the callback still runs.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class ClosePlaybackSpeedTvPanelAction(private val viewModel: JasperPlayerControllerViewModel, private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        if (viewModel.currentlyOpenedPanel.value == JasperPanel.TV_PLAYBACK_SPEED) {
            this.viewModel.currentlyOpenedPanel.value = JasperPanel.NONE
        }

        this.onAnimationEnd?.invoke()
    }
}
