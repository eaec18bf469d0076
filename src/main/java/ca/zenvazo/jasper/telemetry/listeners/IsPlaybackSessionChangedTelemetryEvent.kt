/*
 * Type test for session-changed events that returns false for null or other types instead of
 * throwing.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent

internal object IsPlaybackSessionChangedTelemetryEvent : (Any?) -> Boolean {
    override fun invoke(telemetryEvent: Any?): Boolean {
        return telemetryEvent is JasperPlaybackSessionChangedTelemetryEvent
    }
}
