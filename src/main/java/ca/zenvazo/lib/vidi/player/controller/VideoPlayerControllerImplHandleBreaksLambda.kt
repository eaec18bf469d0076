/*
 * Reads the playback position on the main thread. Then, on a new thread, it asks the break handler
 * which break type applies and, if one does, sends it in a bundle to the visibility handler.
 * Controls count as visible only when show is true and the player is not paused.
 */
package ca.zenvazo.lib.vidi.player.controller

import android.os.Bundle
import ca.zenvazo.lib.vidi.player.metadata.BreakHandler
import ca.zenvazo.lib.vidi.player.state.PlayerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val BREAK_TYPE = "break_type"

suspend fun VideoPlayerControllerImpl.handleBreaksLambda(breakHandler: BreakHandler,
                                                         impl: VideoPlayerControllerImpl,
                                                         show: Boolean) {
    val position = withContext(Dispatchers.Main) {
        impl.exoPlayerView.getPlaybackPosition()
    }
    Thread {
        val infoOrLoe = impl.isInfoOrLoeDisplayed
        val playerControlsVisible = show && impl.playerState != PlayerState.PAUSE
        val breakType = breakHandler.getCurrentBreakType(position, infoOrLoe, playerControlsVisible)
        // Null means there is no break to show or hide, so no message is sent.
        if (breakType != null) {
            val data = Bundle()
            data.putInt(BREAK_TYPE, breakType)
            if (show) {
                data.putInt("player_control_state", 1)
            }
            // Let the visibility handler show or hide the current break
            impl.sendMsgToVisibilityHandler(17, data)
        }
    }.start()
}
