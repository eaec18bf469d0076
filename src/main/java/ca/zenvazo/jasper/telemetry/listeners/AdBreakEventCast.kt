/*
 * Casts any value to JasperAdBreakTelemetryEvent, throwing when it is null or another type.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent

private val AdBreakEventCast: (Any?) -> JasperAdBreakTelemetryEvent =
    { event ->
        event as JasperAdBreakTelemetryEvent
    }
