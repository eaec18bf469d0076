/*
 * Tests whether a value is a JasperAdBreakTelemetryEvent; null gives false.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent

private val AdBreakEventFilter: (Any?) -> Boolean =
    { event ->
        event is JasperAdBreakTelemetryEvent
    }
