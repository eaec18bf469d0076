/*
 * Turns the player state stream into a shared Boolean stream that becomes true once the player
 * leaves the not-ready states and false again after SWITCHING_CONTENT. A scan keeps NOT_SET or
 * READY_TO_PLAY as its accumulator, which is then mapped to a Boolean and de-duplicated.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.scan
import com.dralanor.trikot.streams.reactive.shared
import org.reactivestreams.Publisher

internal class PlayerStartedPlayingContentDispatcher(playerState: Publisher<JasperPlayerState>) {

    /**
     * These states keep the accumulator at NOT_SET only until the first ready state is seen.
     */
    private val hasNotBeenReadyStates = listOf(
        JasperPlayerState.NOT_SET,
        JasperPlayerState.SWITCHING_CONTENT,
        JasperPlayerState.CREATED,
        JasperPlayerState.IDLE,
        JasperPlayerState.BUFFERING,
        JasperPlayerState.BUFFERING_AD
    )

    val playerStartedPlayingContent: Publisher<Boolean> =
        playerState.scan(
            JasperPlayerState.NOT_SET
        ) { accumulator, current ->

            if (accumulator == JasperPlayerState.NOT_SET) {
                // For example, IDLE then BUFFERING stay NOT_SET, and PLAYING would flip the
                // accumulator to READY_TO_PLAY.
                if (hasNotBeenReadyStates.contains(current))
                    JasperPlayerState.NOT_SET
                else
                    JasperPlayerState.READY_TO_PLAY
            } else if (current == JasperPlayerState.SWITCHING_CONTENT)
                // Once ready, any later state except SWITCHING_CONTENT, even BUFFERING, keeps
                // READY_TO_PLAY.
                JasperPlayerState.NOT_SET
            else
                JasperPlayerState.READY_TO_PLAY
        }
            .map { it == JasperPlayerState.READY_TO_PLAY }
            .distinctUntilChanged()
            .shared()
}
