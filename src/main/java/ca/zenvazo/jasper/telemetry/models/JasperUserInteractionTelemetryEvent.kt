/*
 * Telemetry event whose type is restricted to user-interaction kinds with control properties.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperUserInteractionTelemetryEvent(
    override val type: JasperUserInteractionType,
    override val properties: JasperPlayerControlTelemetryEventProperties
) : JasperTelemetryEvent
