/*
 * Handles a tap on the ad play/pause control. It reads the player state, pauses a playing ad or
 * resumes a paused ad, then notifies the action delegate.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.streams.reactive.promise.Promise

internal class PlayPauseInteractionAction(private val viewModel: JasperPlayerAdOverlayViewModelImpl) : (Any?) -> Unit {
    override fun invoke(x: Any?) {
        Promise.from(viewModel.player.playerState).onSuccess { playerState ->
            when (playerState) {
                JasperPlayerState.PLAYING_AD -> viewModel.player.pause()
                JasperPlayerState.PAUSED_AD -> viewModel.player.play()
                else -> Unit
            }
            // This runs for every state, including ones where nothing was toggled.
            viewModel.actionDelegate.onPlayerInteraction()
        }
    }
}
