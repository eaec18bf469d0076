/*
 * Reports the end of a single ad at the current position, tagging it with the listener's current
 * break id.
 */
package ca.zenvazo.jasper.telemetry.listeners

import kotlin.time.Duration

internal class LogAdEndedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val completedAdId: String,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    /**
     * A null current break id is sent as an empty string.
     */
    listener.platformAnalyticsProvider.onAdEnded(
        id = completedAdId,
        adBreakId = listener.currentAdBreakId.orEmpty(),
        positionInMs = currentTimestamp.inWholeMilliseconds,
    )
})
