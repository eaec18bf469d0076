/*
 * Tests whether a value is a JasperAdSegmentTelemetryEvent; null gives false.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEvent

private val AdSegmentEventFilter: (Any?) -> Boolean =
    { event ->
        event is JasperAdSegmentTelemetryEvent
    }
