/*
 * Declares a one-value enum implementing the shared telemetry event type interface.
 */
package ca.zenvazo.jasper.telemetry.models

enum class JasperMilestoneTelemetryEventType : JasperTelemetryEventType {
    MILESTONE_REACHED
}
