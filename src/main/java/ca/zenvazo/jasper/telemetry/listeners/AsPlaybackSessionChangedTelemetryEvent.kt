/*
 * Casts any value to a session-changed event, fitting an (Any?) -> Any? mapper slot.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent

internal object AsPlaybackSessionChangedTelemetryEvent : (Any?) -> Any? {
    override fun invoke(telemetryEvent: Any?): JasperPlaybackSessionChangedTelemetryEvent {
        // Null or any other type throws ClassCastException, so test with
        // IsPlaybackSessionChangedTelemetryEvent first.
        return telemetryEvent as JasperPlaybackSessionChangedTelemetryEvent
    }
}
