/*
 * Pairs a milestone event type with milestone properties to form one telemetry event.
 */
package ca.zenvazo.jasper.telemetry.models

internal data class JasperMilestoneTelemetryEvent(
    override val type: JasperMilestoneTelemetryEventType,
    override val properties: JasperMilestoneTelemetryEventProperties,
) : JasperTelemetryEvent
