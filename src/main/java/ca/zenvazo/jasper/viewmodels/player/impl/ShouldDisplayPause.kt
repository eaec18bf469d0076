/*
 * Yields true while an ad plays or the player buffers, so buffering also shows the pause control.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.player.JasperPlayerState

internal object ShouldDisplayPause : (JasperPlayerState) -> Boolean {

    override fun invoke(playerState: JasperPlayerState): Boolean {
        val currentState = playerState
        return currentState == JasperPlayerState.PLAYING_AD || currentState.isBuffering()
    }
}
