/*
 * Pairs an ad event type with ad-break properties to form one telemetry event.
 */
package ca.zenvazo.jasper.telemetry.models

internal data class JasperAdBreakTelemetryEvent(
    override val type: JasperAdEventType,
    override val properties: JasperAdBreakTelemetryEventProperties
) : JasperTelemetryEvent
