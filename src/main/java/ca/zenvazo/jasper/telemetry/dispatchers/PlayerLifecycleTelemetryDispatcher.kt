/*
 * Turns player state and playback session streams into telemetry events, using no stored state.
 * Player states map to lifecycle events, but only creation and destruction produce anything.
 * Session info data states map one-to-one to error, changed or loading events. Each call builds an
 * independent stream from the publisher passed in.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.sessionInfo
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlayerLifecycleTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlayerLifecycleTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlayerLifecycleTelemetryEventType

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

internal object PlayerLifecycleTelemetryDispatcher {
    /**
     * Each new state replaces the previous inner publisher through `switchMap`. `CREATED` and
     * `DESTROYED` each yield exactly one event. Every other state yields a publisher that never
     * emits, so nothing is sent for it.
     */
    fun playerLifecycleEvents(playerState: Publisher<JasperPlayerState>): Publisher<JasperPlayerLifecycleTelemetryEvent> {
        return playerState.switchMap {
            when (it) {
                // For example, the state sequence `CREATED`, `PLAYING`, `DESTROYED` produces two
                // events: `CREATED` and then `DESTROYED`.
                JasperPlayerState.CREATED -> JasperPlayerLifecycleTelemetryEvent(
                    type = JasperPlayerLifecycleTelemetryEventType.CREATED,
                    properties = JasperPlayerLifecycleTelemetryEventProperties(
                        debugMessage = "Player created",
                    ),
                ).just()

                JasperPlayerState.DESTROYED -> JasperPlayerLifecycleTelemetryEvent(
                    type = JasperPlayerLifecycleTelemetryEventType.DESTROYED,
                    properties = JasperPlayerLifecycleTelemetryEventProperties(
                        debugMessage = "Player destroyed",
                    ),
                ).just()

                else -> Publishers.never()
            }
        }
    }

    /**
     * `distinctUntilChanged` drops a data state equal to the one before it, so an unchanged
     * session info emits no duplicate event. Only `Data` carries session info into the event.
     * `Error` and `Pending` report `null`, and the three types tell them apart: `ERROR`, `CHANGED`
     * and `LOADING`.
     */
    fun playerPlaybackSessionChangedEvents(playbackSession: Publisher<JasperPlaybackSession>): Publisher<JasperPlaybackSessionChangedTelemetryEvent> {
        return playbackSession.sessionInfo().distinctUntilChanged().map { playbackSessionInfoDataState ->
            when (playbackSessionInfoDataState) {
                is DataState.Error -> JasperPlaybackSessionChangedTelemetryEvent(
                    type = JasperPlaybackSessionChangedTelemetryEventType.ERROR,
                    properties = JasperPlaybackSessionChangedTelemetryEventProperties(
                        debugMessage = "Playback session changed",
                        playbackSessionInfo = null,
                    ),
                )
                is DataState.Data -> JasperPlaybackSessionChangedTelemetryEvent(
                    type = JasperPlaybackSessionChangedTelemetryEventType.CHANGED,
                    properties = JasperPlaybackSessionChangedTelemetryEventProperties(
                        debugMessage = "Playback session changed",
                        playbackSessionInfo = playbackSessionInfoDataState.value,
                    ),
                )
                is DataState.Pending -> JasperPlaybackSessionChangedTelemetryEvent(
                    type = JasperPlaybackSessionChangedTelemetryEventType.LOADING,
                    properties = JasperPlaybackSessionChangedTelemetryEventProperties(
                        debugMessage = "Playback session changed",
                        playbackSessionInfo = null,
                    ),
                )
            }
        }
    }
}
