/*
 * Wraps one onPlaying report as a no-argument function; the play type and timestamp are fixed when
 * it is built.
 */
package ca.zenvazo.jasper.telemetry.listeners

import kotlin.time.Duration

class LogPlayerPlayingAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val playType: String,
    private val currentTimestamp: Duration
) : () -> Unit {

    override fun invoke() {
        listener.platformAnalyticsProvider.onPlaying(playType, currentTimestamp.inWholeMilliseconds)
    }
}
