/*
 * Supplies one type constant, implementing the shared telemetry event type interface.
 */
package ca.zenvazo.jasper.telemetry.models

enum class JasperMoatTelemetryEventType : JasperTelemetryEventType {
    AD_LOADED
}
