/*
 * Builds a buffering indicator view model from three streams: the controller's player state, its
 * started-playing-content publisher and the controller view model's controls-accessibility flag;
 * every call returns a new instance, nothing is cached.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.player.impl.JasperBufferingIndicatorViewModelImpl

internal class BufferingIndicatorViewModelFactory(
    private val controller: JasperPlayerViewModelController,
    private val viewModel: JasperPlayerControllerViewModel
) : () -> JasperBufferingIndicatorViewModelImpl {
    override fun invoke(): JasperBufferingIndicatorViewModelImpl {
        return JasperBufferingIndicatorViewModelImpl(
            playerState = controller.player.playerState,
            playerStartedPlayingContent = controller.playerStartedPlayingContent,
            controlsShouldBeAccessible = viewModel.controlsShouldBeAccessible
        )
    }
}
