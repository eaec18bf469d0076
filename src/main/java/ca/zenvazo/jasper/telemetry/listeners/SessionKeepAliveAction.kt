/*
 * Sends a session keep-alive with a fixed duration to the listener's platform analytics provider.
 */
package ca.zenvazo.jasper.telemetry.listeners

import kotlin.time.Duration

internal class SessionKeepAliveAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val duration: Duration
): () -> Unit {
    override fun invoke() {
        // The duration is truncated to whole milliseconds, so 1.5 seconds becomes 1500.
        listener.platformAnalyticsProvider.onSessionKeepAlive(duration.inWholeMilliseconds)
    }
}
