/*
 * Reports a seek start. When the listener says it is playing, a pause is reported first at the
 * same timestamp, so the provider sees the pause before the seek.
 */
package ca.zenvazo.jasper.telemetry.listeners

import kotlin.time.Duration

class LogPlayerSeekStartAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val currentTimestamp: Duration
) : () -> Unit {

    override fun invoke() {
        if (listener.isPlaying) {
            listener.platformAnalyticsProvider.onPaused(currentTimestamp.inWholeMilliseconds)
        }
        listener.platformAnalyticsProvider.onSeekStart(currentTimestamp.inWholeMilliseconds)
    }
}
