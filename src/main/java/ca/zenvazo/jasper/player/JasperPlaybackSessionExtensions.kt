/*
 * Adds operators on a stream of playback sessions that always follow the latest session.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

fun Publisher<JasperPlaybackSession>.playerStateFromSSAI(): Publisher<JasperPlayerState> {
    // switchMap drops the previous session's inner stream when a new session arrives, so values
    // from a replaced session stop reaching subscribers.
    return switchMap { it.playerStateFromSSAI }
}
fun Publisher<JasperPlaybackSession>.sessionInfo(): Publisher<DataState<JasperPlaybackSessionInfo, Throwable>> {
    return switchMap { it.sessionInfo }
}
fun Publisher<JasperPlaybackSession>.playbackRequest(): Publisher<DataState<JasperPlaybackRequest, Throwable>> {
    // mapData changes only the data payload, so non-data states, including a Throwable error, pass
    // through unchanged.
    return sessionInfo().mapData { it.playbackRequest }
}
fun Publisher<JasperPlaybackSession>.isLinearPlaybackRequired(): Publisher<Boolean> {
    return switchMap { it.isLinearPlaybackRequired }
}
fun Publisher<JasperPlaybackSession>.isOffline(): Publisher<Boolean> {
    // filterIsData discards non-data states, so nothing is emitted until session info holds data,
    // and nothing is emitted on error.
    return sessionInfo().filterIsData().map { it.value.playbackRequest.isOffline() }
}
