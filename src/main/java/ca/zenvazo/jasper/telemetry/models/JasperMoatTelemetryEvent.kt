/*
 * Pairs a type with matching properties into one immutable telemetry event.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperMoatTelemetryEvent(
    override val type: JasperMoatTelemetryEventType,
    override val properties: JasperMoatTelemetryEventProperties
) : JasperTelemetryEvent
