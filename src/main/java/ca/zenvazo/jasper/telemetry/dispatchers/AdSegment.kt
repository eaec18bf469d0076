/*
 * Places one titled, indexed ad segment on the timeline.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import kotlin.time.Duration

data class AdSegment(
    val index: Int,
    val title: String,
    val startPosition: Duration,
    val endPosition: Duration,
) {
    val totalDuration = endPosition - startPosition
    /**
     * E.g. start 5s, end 20s gives 15000.
     */
    val totalDurationInMs = (endPosition - startPosition).inWholeMilliseconds
}
