/*
 * Reports completion of the given ad segment to the provider at the timestamp's whole-millisecond
 * position.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import kotlin.time.Duration

internal class LogFirstChapterEndedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val adSegment: AdSegment,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    /**
     * Unlike the started action, this leaves enforcedSegmentActive untouched.
     */
    listener.platformAnalyticsProvider.onSegmentCompleted(
        adSegment,
        currentTimestamp.inWholeMilliseconds,
    )
})
