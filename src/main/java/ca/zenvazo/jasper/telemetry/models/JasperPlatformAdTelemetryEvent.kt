/*
 * Bundles a platform ad telemetry type with its properties as a JasperTelemetryEvent.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformAdTelemetryEvent(
    override val type: JasperPlatformAdTelemetryEventType,
    override val properties: JasperPlatformAdTelemetryEventProperties
) : JasperTelemetryEvent
