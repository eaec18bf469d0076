/*
 * Predicate over session-changed events.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventType

internal object IsChangedPlaybackSessionEvent : (JasperPlaybackSessionChangedTelemetryEvent) -> Boolean {
    override fun invoke(telemetryEvent: JasperPlaybackSessionChangedTelemetryEvent): Boolean {
        // Only the CHANGED type returns true; every other
        // JasperPlaybackSessionChangedTelemetryEventType value returns false, so only actual
        // session switches pass.
        return telemetryEvent.type == JasperPlaybackSessionChangedTelemetryEventType.CHANGED
    }
}
