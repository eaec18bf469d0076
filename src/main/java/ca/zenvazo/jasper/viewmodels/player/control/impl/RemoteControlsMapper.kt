/*
 * Builds the ordered list of remote-control buttons from the player state and three flags: skip
 * backward, play or pause, then skip forward. Exactly one of play and pause appears, since they
 * depend on opposite values of isPaused. Skip buttons are dropped during ads or when their hide
 * flag is set, and listOfNotNull removes the discarded entries.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerCommand
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerControl
import com.dralanor.trikot.streams.reactive.processors.NTuple4

internal object RemoteControlsMapper : (NTuple4<JasperPlayerState, Boolean, Boolean, Boolean>) -> List<JasperPlayerControl> {
    override fun invoke(tuple: NTuple4<JasperPlayerState, Boolean, Boolean, Boolean>): List<JasperPlayerControl> {
        val (state, hideSkipForward, hideSkipBackward, useStopButton) = tuple
        val isPaused = state == JasperPlayerState.PAUSED || state == JasperPlayerState.PAUSED_AD
        // When useStopButton is set, the pause slot shows a stop icon instead but still sends
        // PAUSE.
        val stopButtonImageResource = if (useStopButton) {
            JasperImageResource.STOP_BUTTON_SMALL
        } else {
            JasperImageResource.PAUSE_BUTTON_SMALL
        }
        val isAd = state == JasperPlayerState.PLAYING_AD || state == JasperPlayerState.PAUSED_AD
        // Example: PLAYING_AD with no hide flags yields only the pause control, while PAUSED with
        // no flags yields backward, play and forward.
        return listOfNotNull(
            JasperPlayerControl(
                JasperImageResource.SKIP_BACKWARD_BUTTON_SMALL,
                JasperPlayerCommand.SKIP_BACKWARD
            ).takeIf { !hideSkipBackward && !isAd },
            JasperPlayerControl(
                JasperImageResource.PLAY_BUTTON_SMALL,
                JasperPlayerCommand.PLAY
            ).takeIf { isPaused },
            JasperPlayerControl(
                stopButtonImageResource,
                JasperPlayerCommand.PAUSE
            ).takeIf { !isPaused },
            JasperPlayerControl(
                JasperImageResource.SKIP_FORWARD_BUTTON_SMALL,
                JasperPlayerCommand.SKIP_FORWARD
            ).takeIf { !hideSkipForward && !isAd }
        )
    }
}
