package ca.zenvazo.jasper.telemetry.listeners

/**
 * Wraps the listener's onPulse as a no-argument callback.
 */
internal class PulseTrackerAction(private val receiver: MParticleAnalyticsTelemetryListener) : () -> Unit {
    override fun invoke() {
        receiver.onPulse()
    }
}
