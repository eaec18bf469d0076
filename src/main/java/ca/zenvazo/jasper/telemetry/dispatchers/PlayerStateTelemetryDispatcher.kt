/*
 * Converts a stream of player states into telemetry events, each tagged with playback session
 * info. The state publisher is paired with the session info publisher through safeCombine, and
 * switchMap turns each pair into an inner publisher. For each listed state that is a single event
 * built with just, and for any other state it is Publishers.never(). Every event carries the
 * matching event type, a fixed debug message and the session info from the same pair.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

/**
 * Holds no state, so one object can build any number of independent event streams.
 */
object PlayerStateTelemetryDispatcher {

    /**
     * Creates a Publisher to dispatch telemetry events for player state actions.
     *
     * Responsible for sending distinct telemetry event types wrt to the given player state,
     * while detecting state changes between the same player state value.
     *
     * For example, two consecutive IDLE states would trigger two IDLE telemetry events, as
     * opposed to a single IDLE event when using `distinctUntilChanged`.
     */
    fun playerStateEvents(
        playerState: Publisher<JasperPlayerState>,
        playbackSessionInfo: Publisher<JasperPlaybackSessionInfo>
    ): Publisher<JasperTelemetryEvent> {
        // Nothing is emitted until subscription. If safeCombine emits a new pair only because the
        // session info changed while the state stayed the same, that pair still yields another
        // event for the same state.
        return playerState
            .safeCombine(playbackSessionInfo)
            .switchMap {
                // The first element of the pair is the player state and the second is the session
                // info, in the order the two publishers were combined.
                val state = it.first
                val playbackInfo = it.second
                // Each branch returns a publisher rather than an event, so switchMap can drop the
                // previous inner publisher when a newer pair arrives. Since just completes after
                // its one value, the switch only matters for the never branch.
                when (state) {
                    // Each state maps one-to-one to the event type of the same name. The debug
                    // message is free text and does not affect the type.
                    JasperPlayerState.IDLE -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.IDLE,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player idle",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    JasperPlayerState.PAUSED -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.PAUSED,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player paused",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    // The message reads "started playing" even when playback resumes from PAUSED,
                    // because no previous state is consulted here.
                    JasperPlayerState.PLAYING -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.PLAYING,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player started playing",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    JasperPlayerState.BUFFERING -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.BUFFERING,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player buffering",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    JasperPlayerState.ENDED -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.ENDED,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player ended playback",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    JasperPlayerState.READY_TO_PLAY -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.READY_TO_PLAY,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player ready",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    JasperPlayerState.DESTROYED -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.DESTROYED,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player destroyed",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    // An ERROR event carries only the fixed message and the session info. This
                    // mapping attaches no error cause.
                    JasperPlayerState.ERROR -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.ERROR,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player error",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    // In the else branch below, any state not listed maps to Publishers.never(),
                    // which emits nothing. Such a state produces no telemetry until the next pair
                    // replaces that publisher.
                    JasperPlayerState.SWITCHING_CONTENT -> just(
                        JasperPlaybackTelemetryEvent(
                            type = JasperPlaybackTelemetryEventType.SWITCHING_CONTENT,
                            properties = JasperPlaybackTelemetryEventProperties(
                                debugMessage = "Player switching content",
                                playbackSessionInfo = playbackInfo
                            )
                        )
                    )
                    else -> Publishers.never()
                }
            }
    }
}
