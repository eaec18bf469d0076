/*
 * Casts any value to a playback event for use as an (Any?) -> Any? mapper.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent

internal object AsPlaybackTelemetryEvent : (Any?) -> Any? {
    override fun invoke(telemetryEvent: Any?): JasperPlaybackTelemetryEvent {
        // Null or a different type throws ClassCastException.
        return telemetryEvent as JasperPlaybackTelemetryEvent
    }
}
