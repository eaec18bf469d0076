/*
 * Calls the listener's onPulse each time it is invoked.
 */
package ca.zenvazo.jasper.telemetry.listeners

internal class PulseTrackerAction(private val listener: MParticleAnalyticsTelemetryListener) : () -> Unit {
    override fun invoke() {
        listener.onPulse()
    }
}
