/*
 * Derives whether playback sits at the live edge. A shared position check compares the gap between
 * the media end and the current timestamp against a configured threshold. Two published flags
 * build on that check, one also honouring the live buffer setting and one for TV that only updates
 * while the player isn't playing. Both flags are false for non-live content and suppress repeated
 * values.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.api.config.models.liveEdgeThresholdInMillisecondsOrDefault
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorStatusManager

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

class JasperLiveIndicatorStatusManagerImpl(
    korePlayerProperties: JasperKorePlayerProperties
) : JasperLiveIndicatorStatusManager {
    
    /**
     * Converted to a Duration so it compares directly with the timestamp gap.
     */
    private val liveEdgeThreshold = korePlayerProperties.brandConfiguration.playerConfiguration?.liveBuffer.liveEdgeThresholdInMillisecondsOrDefault().toDuration(DurationUnit.MILLISECONDS)
    
    // Within the live edge when the distance between the current position and the media end is below the threshold
    private val currentTimeIsWithinLiveEdge = korePlayerProperties.currentTimestamp.safeCombine(
        korePlayerProperties.mediaDuration.filterNotNull { it.value }).map { (currentTimestamp, mediaDuration) ->
        (mediaDuration - currentTimestamp).absoluteValue < liveEdgeThreshold
    }.distinctUntilChanged()

    /**
     * Without a live buffer, live content counts as on the edge at any position, and with it the
     * position check decides. Deduplicating before switchMap avoids resubscribing on repeated
     * pairs.
     */
    override val isOnLiveEdge: Publisher<Boolean> = korePlayerProperties.isLive
        .safeCombine(korePlayerProperties.liveBufferEnabled)
        .distinctUntilChanged()
        .switchMap { (isLive, liveBufferEnabled) ->
            if (isLive) {
                if (!liveBufferEnabled) {
                    just(true)
                } else currentTimeIsWithinLiveEdge
            } else {
                just(false)
            }
        }.distinctUntilChanged()
        .shared()

    /**
     * Ignores liveBufferEnabled, and while the state is PLAYING every update is filtered out, so
     * the last value holds. For example, pausing with 5 s left and a 10 s threshold gives true,
     * and it stays true after play resumes even as the gap changes.
     */
    override val tvIsOnLiveEdge: Publisher<Boolean> = korePlayerProperties.isLive.switchMap {
        if (it) {
            korePlayerProperties.playerState.safeCombine(currentTimeIsWithinLiveEdge).filter { (playerState, _) ->
                playerState != JasperPlayerState.PLAYING
            }.map { (_, isWithinLiveEdge) ->
                isWithinLiveEdge
            }
        } else {
            just(false)
        }
    }.distinctUntilChanged()
        .shared()
}
