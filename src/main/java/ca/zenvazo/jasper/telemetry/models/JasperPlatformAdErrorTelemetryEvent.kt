/*
 * Pairs error properties with the ad event type that non-critical events also use.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformAdErrorTelemetryEvent(
    override val type: JasperPlatformAdTelemetryEventType,
    override val properties: JasperPlatformAdErrorTelemetryEventProperties
) : JasperTelemetryEvent
