package ca.zenvazo.jasper.telemetry.models

/**
 * An enum that represents a telemetry event type.
 */
enum class JasperPlatformTelemetryEventType : JasperTelemetryEventType {
    /**
     * A FairPlay error that is considered non-critical.
     */
    NON_CRITICAL_FAIRPLAY_ERROR,

    /**
     * A non-critical FairPlay error that has been resolved.
     */
    NON_CRITICAL_FAIRPLAY_ERROR_RESOLVED
}
