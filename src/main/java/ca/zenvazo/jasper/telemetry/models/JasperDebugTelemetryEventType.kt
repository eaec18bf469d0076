package ca.zenvazo.jasper.telemetry.models

/**
 * LOG is the only debug event type defined.
 */
internal enum class JasperDebugTelemetryEventType : JasperTelemetryEventType {
    LOG
}
