/*
 * Casts any value to JasperAdSegmentTelemetryEvent, throwing when it is null or of another type.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEvent

private val AdSegmentEventCast: (Any?) -> JasperAdSegmentTelemetryEvent =
    { event ->
        event as JasperAdSegmentTelemetryEvent
    }
