/*
 * Exposes, as two separate streams, whether playback sits at the live edge for TV and non-TV
 * players.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component

import org.reactivestreams.Publisher

interface JasperLiveIndicatorStatusManager {
    val tvIsOnLiveEdge: Publisher<Boolean>
    val isOnLiveEdge: Publisher<Boolean>
}
