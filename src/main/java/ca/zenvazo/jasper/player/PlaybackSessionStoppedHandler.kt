/*
 * Stops the player's heartbeat and picture-in-picture, then queues the platform player's
 * onCastStarted on the UI queue; the triple of session data, flag and duration is accepted but
 * never read.
 */
package ca.zenvazo.jasper.player

import com.dralanor.trikot.datasources.DataState

import kotlin.Triple
import kotlin.time.Duration

internal class PlaybackSessionStoppedHandler(
    private val player: JasperKorePlayer
) : (Triple<DataState.Data<JasperPlaybackSessionInfo, Throwable>, Boolean, Duration>) -> Unit {
    override fun invoke(it: Triple<DataState.Data<JasperPlaybackSessionInfo, Throwable>, Boolean, Duration>) {
        player.heartbeatManager.stopHeartbeat()
        player.stopPictureInPicture()
        // onCastStarted goes through uiQueue instead of being called directly, so it runs when and
        // where that queue runs its work.
        player.dependencyProvider.uiQueue.dispatch {
            player.platformPlayer.onCastStarted()
        }
    }
}
