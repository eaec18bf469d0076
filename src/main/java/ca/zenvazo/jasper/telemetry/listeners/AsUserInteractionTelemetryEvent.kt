/*
 * Casts any value to a user-interaction event, usable wherever an (Any?) -> Any? mapper is
 * expected.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent

internal object AsUserInteractionTelemetryEvent : (Any?) -> Any? {
    override fun invoke(telemetryEvent: Any?): JasperUserInteractionTelemetryEvent {
        // A null or mismatched input throws ClassCastException.
        return telemetryEvent as JasperUserInteractionTelemetryEvent
    }
}
