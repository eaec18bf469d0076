package ca.zenvazo.jasper.viewmodels.player

internal class JasperPlayerViewModelControllerViewModel1ClosePlaybackSpeedTvPanel1(private val viewModel: JasperPlayerControllerViewModel, private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        val value = viewModel.currentlyOpenedPanel.value
        // Clears only if TV_PLAYBACK_SPEED is still open, so a panel opened meanwhile stays open.
        if (value != null && value == JasperPanel.TV_PLAYBACK_SPEED) {
            this.viewModel.currentlyOpenedPanel.value = JasperPanel.NONE
        }

        this.onAnimationEnd?.invoke()
    }
}
