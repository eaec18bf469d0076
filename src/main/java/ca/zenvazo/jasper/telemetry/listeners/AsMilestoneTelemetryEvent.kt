/*
 * Casts any value to a milestone event, typed as an (Any?) -> Any? mapper.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent

internal object AsMilestoneTelemetryEvent : (Any?) -> Any? {
    override fun invoke(telemetryEvent: Any?): JasperMilestoneTelemetryEvent {
        // Throws ClassCastException on null or any other type.
        return telemetryEvent as JasperMilestoneTelemetryEvent
    }
}
