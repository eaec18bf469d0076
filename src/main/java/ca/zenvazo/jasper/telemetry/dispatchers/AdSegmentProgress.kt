/*
 * Pairs an ad segment with an in-progress flag, false by default.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

data class AdSegmentProgress(
    val adSegment: AdSegment,
    val inProgress: Boolean = false,
)
