/*
 * Tracks how far playback has got through non-live content and emits a telemetry event each time
 * the position passes one or more of nineteen progress thresholds. Content metadata and the
 * "started playing" flag gate the flow, and `switchMap` rebuilds the inner stream for each
 * accepted metadata value. That inner stream is the live flag, de-duplicated timestamps, duration,
 * metadata and player state, combined. Two subjects hold the shared state: the milestones not yet
 * reported, and the latest event, which is also the publisher returned to callers.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventType
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration

import org.reactivestreams.Publisher

internal class PlayerContentMilestoneDispatcher(val isLive: Publisher<Boolean>) {

    /**
     * Every threshold in ascending order. This is the starting set, and it is restored when
     * content switches so the thresholds can be reported again.
     */
    private val initialMilestones: List<Milestone> = listOf(
        Milestone(MilestoneThreshold.FIVE_PERCENT),
        Milestone(MilestoneThreshold.TEN_PERCENT),
        Milestone(MilestoneThreshold.FIFTEEN_PERCENT),
        Milestone(MilestoneThreshold.TWENTY_PERCENT),
        Milestone(MilestoneThreshold.TWENTY_FIVE_PERCENT),
        Milestone(MilestoneThreshold.THIRTY_PERCENT),
        Milestone(MilestoneThreshold.THIRTY_FIVE_PERCENT),
        Milestone(MilestoneThreshold.FOURTY_PERCENT),
        Milestone(MilestoneThreshold.FOURTY_FIVE_PERCENT),
        Milestone(MilestoneThreshold.FIFTY_PERCENT),
        Milestone(MilestoneThreshold.FIFTY_FIVE_PERCENT),
        Milestone(MilestoneThreshold.SIXTY_PERCENT),
        Milestone(MilestoneThreshold.SIXTY_FIVE_PERCENT),
        Milestone(MilestoneThreshold.SEVENTY_PERCENT),
        Milestone(MilestoneThreshold.SEVENTY_FIVE_PERCENT),
        Milestone(MilestoneThreshold.EIGHTY_PERCENT),
        Milestone(MilestoneThreshold.EIGHTY_FIVE_PERCENT),
        Milestone(MilestoneThreshold.NINETY_PERCENT),
        Milestone(MilestoneThreshold.NINETY_FIVE_PERCENT),
    )

    /**
     * Thresholds not yet reported for the current content. Reached entries are removed, so each
     * one is reported at most once until the next reset.
     */
    private val unreachedMilestones: BehaviorSubject<List<Milestone>> = Publishers.behaviorSubject(initialMilestones)
    /**
     * Receives each milestone event. The same subject is returned from every call, so repeated
     * calls to `milestoneEvents` share one output and one set of unreached milestones.
     */
    private val reachedMilestonesPublisher: BehaviorSubject<JasperMilestoneTelemetryEvent> = Publishers.behaviorSubject<JasperMilestoneTelemetryEvent>()

    /**
     * The subscription lives as long as `cancellableManager`. Each call adds another subscription
     * that updates the same shared state.
     */
    fun milestoneEvents(
        currentTimestamp: Publisher<Duration>,
        duration: Publisher<JasperOptional<Duration>>,
        contentMetadata: Publisher<JasperContentMetadata>,
        playerStartedPlayingContent: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        cancellableManager: CancellableManager,
    ): Publisher<JasperMilestoneTelemetryEvent> {

        // A `false` "started" value is filtered out rather than forwarded, so it does not replace
        // an inner stream that is already running. A new metadata value with `true` replaces the
        // previous inner stream.
        contentMetadata.safeCombine(playerStartedPlayingContent).filter { (_, isPlayingMilestone) -> isPlayingMilestone }.switchMap { (contentMetadata,) ->
            isLive.safeCombine(
                currentTimestamp.withPreviousValue().filter { (previous, current) ->
                    // Checks if current timestamp is same second as previous timestamp, we don't want to have multiple events fired
                    previous?.inWholeSeconds != current.inWholeSeconds
                }.map { it.second },
                duration,
                contentMetadata.just(),
                playerState,
            )
        }.subscribe(cancellableManager) { (isLive, currentTimestamp, duration, metadata, playerState) ->
            if (!isLive && duration.value != null && duration.value!!.inWholeSeconds >= DURATION_THRESHOLD_IN_SECONDS) {
                // The reset only runs after the live and duration checks pass. Switching content
                // on a live stream or a very short item leaves the unreached list as it was.
                if (playerState == JasperPlayerState.SWITCHING_CONTENT) {
                    unreachedMilestones.value = initialMilestones
                } else {
                    // Dividing one `Duration` by another gives a `Double` ratio. For example, 45s
                    // of 600s gives 0.075 × 100 = 7.5, so every unreached milestone whose
                    // `percentageValue` is at most 7.5 is reached.
                    val contentProgressPercentage = (currentTimestamp / duration.value!!) * 100
                    // `partition` keeps list order. A forward seek past several thresholds bundles
                    // them all into one event. Seeking back does not restore milestones already
                    // removed.
                    val (milestonesReached, updatedUnreachedMilestones) = unreachedMilestones.value!!.partition { milestone ->
                        contentProgressPercentage >= milestone.threshold.percentageValue
                    }
                    // When nothing new is reached, no event is emitted and the unreached list
                    // stays unchanged.
                    if (milestonesReached.isNotEmpty()) {
                        val milestoneEvent = JasperMilestoneTelemetryEvent(
                            type = JasperMilestoneTelemetryEventType.MILESTONE_REACHED,
                            properties = JasperMilestoneTelemetryEventProperties(
                                debugMessage = "Milestones reached",
                                contentMetadata = metadata,
                                milestones = milestonesReached,
                            )
                        )
                        reachedMilestonesPublisher.value = milestoneEvent
                        // Reached milestones are dropped here, so later timestamps above the same
                        // thresholds do not report them again.
                        unreachedMilestones.value = updatedUnreachedMilestones
                    }
                }
            }
        }

        return reachedMilestonesPublisher
    }

    companion object {
        /**
         * Content must last at least one whole second. This also excludes a zero duration, so the
         * percentage division never divides by zero.
         */
        private const val DURATION_THRESHOLD_IN_SECONDS = 1L
    }
}
