/*
 * Marks an ad segment as started or completed for telemetry.
 */
package ca.zenvazo.jasper.telemetry.models

internal enum class JasperAdSegmentTelemetryEventType : JasperTelemetryEventType {
    AD_SEGMENT_STARTED,
    AD_SEGMENT_COMPLETED,
}
