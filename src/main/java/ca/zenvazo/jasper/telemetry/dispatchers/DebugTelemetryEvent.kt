/*
 * Defines a telemetry event for debug output, typed by a debug event type and carrying debug
 * properties.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.telemetry.models.JasperDebugTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

data class DebugTelemetryEvent(
    override val type: JasperDebugTelemetryEventType,
    override val properties: DebugTelemetryEventProperties,
) : JasperTelemetryEvent
