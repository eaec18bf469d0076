/*
 * Turns playback position, player state and ad-break positions into started and completed
 * telemetry events for the content stretches bounded by ad breaks. The ad breaks are first mapped
 * into indexed segments. A combined stream then checks each new whole-second playhead against the
 * segments that have not been completed. The tracking state is the segment in progress and the
 * list of completed indexes, and the private helpers update both before or after they publish each
 * event through a shared subject.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventType
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

internal class PlayerAdSegmentDispatcher(
    contentMetadata: Publisher<JasperContentMetadata>,
    private val currentTimestamp: Publisher<Duration>,
    private val duration: Publisher<JasperOptional<Duration>>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    private val playerState: Publisher<JasperPlayerState>
) {
    /**
     * Holds the segment whose start event has fired, with its in-progress flag. An empty optional
     * means the next matching segment may be started.
     */
    var adSegmentInProgress: JasperOptional<AdSegmentProgress> by atomic(
        JasperOptional()
    )
        private set

    /**
     * Indexes of segments whose completion has been sent. They are excluded from matching until
     * content switches.
     */
    var completedAdSegmentIndexes: List<Int> by atomic(emptyList())

    /**
     * Every event is pushed through this subject, and it is what `adSegmentEvents` hands to
     * subscribers.
     */
    private val internalAdSegmentsPublisher = Publishers.behaviorSubject<JasperAdSegmentTelemetryEvent>()

    val adSegmentEvents = ColdPublisher<JasperAdSegmentTelemetryEvent> {
        // This block runs per subscription, so `adSegments` is already initialized here even
        // though it is declared below. Both inner subscriptions are tied to that subscription's
        // `it`.
        safeCombine(
            this.duration,
            adSegments.distinctUntilChanged(),
            // Truncated to whole seconds so the segment check runs at most once per second
            currentTimestamp.map { it.inWholeSeconds.toDuration(DurationUnit.SECONDS) }
                .distinctUntilChanged(),
            this.playerState
        ).subscribe(it) { combine ->
            val duration = combine.component1().value
            val adSegments = combine.component2()
            val currentTimestamp = combine.component3()
            val playerState = combine.component4()

            // No tracking happens until the duration is known and the player state is set.
            if (duration != null && playerState != JasperPlayerState.NOT_SET) {
                if (playerState == JasperPlayerState.SWITCHING_CONTENT) {
                    // Clearing the completed list lets segments with the same indexes fire again
                    // for the new content.
                    completedAdSegmentIndexes = emptyList()
                    return@subscribe
                }

                val incompleteAdSegments = adSegments.filter {
                    completedAdSegmentIndexes.contains(it.index).not()
                }

                // Takes the first incomplete segment whose half-open range [start, end) holds the
                // playhead. For example, with segments 0s–600s and 600s–1800s, a playhead of 600s
                // matches segment 2.
                val currentAdSegment = incompleteAdSegments
                    .find {
                        currentTimestamp >= it.startPosition && currentTimestamp < it.endPosition
                    }

                when {
                    currentAdSegment != null -> {
                        if (adSegmentInProgress.value == null) {
                            if (currentTimestamp >= currentAdSegment.endPosition) {
                                completeCurrentAdSegmentAndStartNewAdSegment(
                                    currentAdSegment,
                                    currentTimestamp
                                )
                            }

                            // Only reached when nothing is in progress, so a segment is never
                            // started twice in a row.
                            startNewAdSegment(currentAdSegment, currentTimestamp)
                        } else if (adSegmentInProgress.value?.adSegment?.index != currentAdSegment.index) {
                            // Only completes the old segment and leaves `adSegmentInProgress`
                            // empty. The new segment starts on a later emission that finds nothing
                            // in progress.
                            completeAdSegmentInProgress(currentTimestamp)
                        }
                    }

                    else -> return@subscribe
                }
            }
        }

        // On each state change, one timestamp is taken from the playhead stream to close any open
        // segment when playback ends or content switches.
        this.playerState.subscribe(it) { playerState ->
            Promise.from(this.currentTimestamp, it).onSuccess { currentTimestamp ->
                if(listOf(JasperPlayerState.ENDED, JasperPlayerState.SWITCHING_CONTENT).contains(playerState)) {
                    completeAdSegmentInProgress(currentTimestamp)
                }
            }
        }

        internalAdSegmentsPublisher
    }

    /**
     * Segment N spans from break N−1's position to the next break's position, with indexes
     * starting at 1. A post-roll position and the end of the last segment both use the content
     * duration. For example, breaks at 0ms and 600000ms with a 30-minute duration give segments
     * 0–10min and 10–30min.
     */
    private val adSegments = safeCombine(adBreaks, contentMetadata, duration)
        .map { (adBreaks, contentMetadata, duration) ->
            if (duration.value == null) return@map emptyList()
            adBreaks.mapIndexed { index, currentAdBreak ->
                AdSegment(
                    index = index + 1,
                    title = "${contentMetadata.mainTitle} - Segment ${index + 1}",
                    startPosition = when (currentAdBreak.type) {
                        JasperAdBreakType.POST_ROLL -> duration.value
                        else -> currentAdBreak.timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
                    },
                    endPosition = when {
                        adBreaks.getOrNull(index + 1)?.type == JasperAdBreakType.POST_ROLL -> duration.value
                        adBreaks.getOrNull(index + 1) != null -> adBreaks[index + 1].timestampInMilliseconds.toDuration(
                            DurationUnit.MILLISECONDS
                        )

                        else -> duration.value
                    }
                )
            }
        }

    private fun startNewAdSegment(adSegment: AdSegment, playheadPosition: Duration) {
        adSegmentInProgress = JasperOptional(
            AdSegmentProgress(
                adSegment = adSegment,
                inProgress = true
            )
        )
        dispatchAdSegment(
            JasperAdSegmentTelemetryEventType.AD_SEGMENT_STARTED,
            adSegment,
            playheadPosition
        )
    }

    private fun completeCurrentAdSegmentAndStartNewAdSegment(
        adSegment: AdSegment,
        playheadPosition: Duration
    ) {
        // Keeps the stored segment but marks it not in progress. A later
        // `completeAdSegmentInProgress` call then sends no second completion for it.
        adSegmentInProgress = JasperOptional(adSegmentInProgress.value?.copy(
            inProgress = false
        ))
        dispatchAdSegment(
            JasperAdSegmentTelemetryEventType.AD_SEGMENT_COMPLETED,
            adSegment,
            playheadPosition
        )
        completedAdSegmentIndexes = completedAdSegmentIndexes + adSegment.index
    }

    private fun completeAdSegmentInProgress(playheadPosition: Duration) {
        // A completion is sent only for a segment still flagged in progress, and its index is
        // recorded so it cannot match again.
        adSegmentInProgress.value?.let {
            if(it.inProgress) {
                dispatchAdSegment(
                    JasperAdSegmentTelemetryEventType.AD_SEGMENT_COMPLETED,
                    it.adSegment,
                    playheadPosition
                )
                completedAdSegmentIndexes = completedAdSegmentIndexes + it.adSegment.index
            }
        }
        // The in-progress slot is cleared even when nothing was dispatched.
        adSegmentInProgress = JasperOptional()
    }

    private fun dispatchAdSegment(
        adSegmentEventType: JasperAdSegmentTelemetryEventType,
        adSegment: AdSegment,
        playheadPosition: Duration
    ) {
        // Assigning the value emits the event to current subscribers of `adSegmentEvents`.
        internalAdSegmentsPublisher.value = JasperAdSegmentTelemetryEvent(
            adSegmentEventType,
            JasperAdSegmentTelemetryEventProperties(
                debugMessage = "${adSegment.title} dispatched with type ${adSegmentEventType.name}",
                adSegment = adSegment,
                playheadPosition = playheadPosition
            )
        )
    }
}
