/*
 * Reports the start of the given ad segment at the timestamp's whole-millisecond position.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import kotlin.time.Duration

internal class LogFirstChapterStartedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val adSegment: AdSegment,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    /**
     * The flag is set on the listener before the provider is notified.
     */
    listener.enforcedSegmentActive = true
    listener.platformAnalyticsProvider.onSegmentStarted(
        adSegment,
        currentTimestamp.inWholeMilliseconds,
    )
})
