/*
 * Pairs a display ad type with requested properties, which hold the isRequested flag; the type
 * field accepts any display value.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformDisplayAdRequestedTelemetryEvent(
    override val type: JasperPlatformDisplayAdTelemetryEventType,
    override val properties: JasperPlatformDisplayAdRequestedTelemetryEventProperties
) : JasperTelemetryEvent
