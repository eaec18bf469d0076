/*
 * Exposes whether loading timed out, once started from a player-started stream.
 */
package ca.zenvazo.jasper.player.monitor

import org.reactivestreams.Publisher

interface LoadingTimeoutMonitor {
    val loadingTimeoutReached: Publisher<Boolean>
    fun start(playerStarted: Publisher<Boolean>)
}
