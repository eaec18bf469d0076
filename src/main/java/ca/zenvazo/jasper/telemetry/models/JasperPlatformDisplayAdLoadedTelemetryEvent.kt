/*
 * Pairs a display ad type with loaded properties; the type field accepts any display value, not
 * only the loaded ones.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformDisplayAdLoadedTelemetryEvent(
    override val type: JasperPlatformDisplayAdTelemetryEventType,
    override val properties: JasperPlatformDisplayAdLoadedTelemetryEventProperties
) : JasperTelemetryEvent
