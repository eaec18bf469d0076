/*
 * Reports a pause with the timestamp as whole milliseconds, dropping any fraction, so 1.9999 s
 * becomes 1999.
 */
package ca.zenvazo.jasper.telemetry.listeners

import kotlin.time.Duration

internal class LogPlayerPausedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    listener.platformAnalyticsProvider.onPaused(
        positionInMs = currentTimestamp.inWholeMilliseconds
    )
})
