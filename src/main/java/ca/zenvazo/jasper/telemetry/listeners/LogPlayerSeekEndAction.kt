/*
 * Reports the end of a seek to the listener's analytics provider, with the timestamp truncated to
 * whole milliseconds.
 */
package ca.zenvazo.jasper.telemetry.listeners

import kotlin.time.Duration

class LogPlayerSeekEndAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val currentTimestamp: Duration
) : () -> Unit {

    override fun invoke() {
        listener.platformAnalyticsProvider.onSeekEnd(currentTimestamp.inWholeMilliseconds)
    }
}
