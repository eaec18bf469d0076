/*
 * Seconds-based time window used to match ad tracking data against playback time.
 */
package ca.zenvazo.jasper.api.ssai.models

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class TimeRange(val startInSeconds: Double, val lengthInSeconds: Double) {
    val start = startInSeconds.toDuration(DurationUnit.SECONDS)
    val length = lengthInSeconds.toDuration(DurationUnit.SECONDS)
    val end: Duration = start + length

    private val endInSeconds: Double = startInSeconds + lengthInSeconds

    /**
     * Both ends are inclusive: range (10, 5) contains both 10 and 15.
     */
    fun contains(timeStampInSeconds: Double): Boolean =
        timeStampInSeconds <= endInSeconds && startInSeconds <= timeStampInSeconds

    /**
     * Touching ranges count as intersecting, so (0, 10) and (10, 5) share the instant 10.
     */
    fun intersectWith(other: TimeRange) : Boolean =
        startInSeconds <= other.endInSeconds && endInSeconds >= other.startInSeconds
}

fun List<TimeRange>.firstContaining(timeStampInSeconds: Double): TimeRange? =
    firstOrNull { it.contains(timeStampInSeconds) }
