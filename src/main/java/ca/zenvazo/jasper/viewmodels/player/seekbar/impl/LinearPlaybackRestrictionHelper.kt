/*
 * Adjusts scrub targets against time ranges that must be played linearly, and logs each correction
 * under the SSAI tag. correctedTimeForScrubbingStarting checks the start position with
 * isLinearPlaybackRequiredFor, handles backward targets with firstContaining, and handles the
 * forward span with linearRangeFor.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.ssai.models.TimeRange
import ca.zenvazo.jasper.api.ssai.models.firstContaining
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object LinearPlaybackRestrictionHelper {
    // Moves a scrub target so that it never skips past a range that must be played linearly
    fun correctedTimeForScrubbingStarting(
        startPositionInSeconds: Double,
        endTimeInSeconds: Double,
        ranges: List<TimeRange>
    ): Duration {
        // A start position inside a linear range is returned unchanged, whatever the target.
        if (isLinearPlaybackRequiredFor(startPositionInSeconds, ranges)) {
            JasperLogger.instance.d("SSAI", "Corrected time in seconds to scrubbing $startPositionInSeconds")
            return startPositionInSeconds.seconds
        } else if (startPositionInSeconds > endTimeInSeconds) {
            // Scrubbing backwards: a target inside a linear range snaps to that range's start;
            // otherwise the target is kept.
            val correctedLinearRangeContainingThePosition = ranges.firstContaining(endTimeInSeconds)
            return (correctedLinearRangeContainingThePosition?.startInSeconds ?: endTimeInSeconds)
                .seconds
                .also {
                    JasperLogger.instance.d("SSAI", "Corrected time in seconds to scrubbing backwards ${it.inWholeSeconds}")
                }
        } else {
            // The forward span runs from start to target. For example, start 30 and target 90 give
            // TimeRange(30, 60), and a listed range starting at 50 that it intersects sends the
            // result to 50 s. An equal start and target also land here.
            val timeRangeOfScrubbing = TimeRange(startPositionInSeconds, endTimeInSeconds - startPositionInSeconds)
            return (linearRangeFor(timeRangeOfScrubbing, ranges)?.startInSeconds ?: endTimeInSeconds).seconds.also {
                JasperLogger.instance.d("SSAI", "Corrected time in seconds to scrubbing forward ${it.inWholeSeconds}")
            }
        }
    }

    /**
     * Takes the first intersecting range in list order, which need not be the earliest in time.
     */
    private fun linearRangeFor(timeRangeOfScrubbing: TimeRange, ranges: List<TimeRange>) =
        ranges.firstOrNull { timeRangeOfScrubbing.intersectWith(it) }

    /**
     * Returns true when firstContaining finds any range holding the timestamp.
     */
    fun isLinearPlaybackRequiredFor(timeStampInSeconds: Double, ranges: List<TimeRange>) =
        ranges.firstContaining(timeStampInSeconds) != null
}
