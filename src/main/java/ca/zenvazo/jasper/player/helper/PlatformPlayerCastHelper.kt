/*
 * Declares how content is cast from the current playback session. It takes the session subject, a
 * live-flag stream and an optional start position. The promise yields session info data together
 * with a boolean and a duration.
 */
package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration

import org.reactivestreams.Publisher

interface PlatformPlayerCastHelper {
    fun castContent(
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        isLive: Publisher<Boolean>,
        startPosition: Duration? = null
    ): Promise<Triple<DataState.Data<JasperPlaybackSessionInfo, Throwable>, Boolean, Duration>>
}
