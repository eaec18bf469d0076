/*
 * Reports an ad break's end. It first passes false to the listener's time-spent toggle, then
 * notifies the provider with the break id and whole-millisecond position.
 */
package ca.zenvazo.jasper.telemetry.listeners

import kotlin.time.Duration

internal class LogAdBreakEndedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val completedAdBreakId: String,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    listener.stopContentTimeSpentCalculationsDuringAdBreaks(false)
    listener.platformAnalyticsProvider.onAdBreakEnded(
        adBreakId = completedAdBreakId,
        positionInMs = currentTimestamp.inWholeMilliseconds,
    )
})
