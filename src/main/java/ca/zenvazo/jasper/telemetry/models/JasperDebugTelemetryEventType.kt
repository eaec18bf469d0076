/*
 * Gives debug telemetry events a single type, LOG.
 */
package ca.zenvazo.jasper.telemetry.models

enum class JasperDebugTelemetryEventType : JasperTelemetryEventType {
    LOG
}
