/*
 * Captures a PlayerState when built and reports it to a listener's onPlayerStateChanged on each
 * invocation, so one instance can notify several listeners.
 */
package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.VidiPlayer.EventListener
import ca.zenvazo.lib.vidi.player.state.PlayerState

internal class ProviderCallbackOnPlayerStateChanged(
    private val playbackState: PlayerState,
) : (EventListener) -> Unit {

    override fun invoke(listener: EventListener) {
        listener.onPlayerStateChanged(playbackState)
    }
}
