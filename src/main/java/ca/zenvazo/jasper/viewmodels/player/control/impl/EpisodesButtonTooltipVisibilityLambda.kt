/*
 * Maps a (fullscreen, episodic, live) triple to the episodes button's hidden flag. Because the
 * result is negated, true means hidden.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class EpisodesButtonTooltipVisibilityLambda(
    private val viewModel: JasperControlOverlayViewModelImpl
) : Function1<Triple<Boolean, Boolean, Boolean>, Boolean> {
    override fun invoke(triple: Triple<Boolean, Boolean, Boolean>): Boolean {
        val (isFullscreen, isEpisodic, isLive) = triple
        // Live content always hides the button. For example, on web with episodic, non-live
        // content the result is false, so the button shows; on other platforms it must also be
        // fullscreen.
        if (isLive) {
            return true
        }
        // On web the button only depends on the content being episodic
        return !if (viewModel.player.platformInformation.platform.isWeb(true)) {
            isEpisodic
        } else {
            isFullscreen && isEpisodic
        }
    }
}
