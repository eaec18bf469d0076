/*
 * Pairs an ad-segment event type with segment properties to form one telemetry event.
 */
package ca.zenvazo.jasper.telemetry.models

internal data class JasperAdSegmentTelemetryEvent(
    override val type: JasperAdSegmentTelemetryEventType,
    override val properties: JasperAdSegmentTelemetryEventProperties
) : JasperTelemetryEvent
