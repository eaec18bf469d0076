/*
 * Pairs a display ad type with error properties; the type field accepts any display value, not
 * only the error ones.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformDisplayAdErrorTelemetryEvent(
    override val type: JasperPlatformDisplayAdTelemetryEventType,
    override val properties: JasperPlatformDisplayAdErrorTelemetryEventProperties
) : JasperTelemetryEvent
