/*
 * Closes the TV audio panel only when it is the open panel, then runs the end callback if given.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class CloseAudioTvPanelAction(
    private val viewModel: JasperPlayerControllerViewModel,
    private val onAnimationEnd: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (viewModel.currentlyOpenedPanel.value == JasperPanel.TV_AUDIO) {
            viewModel.currentlyOpenedPanel.value = JasperPanel.NONE
        }
        onAnimationEnd?.invoke()
    }
}
