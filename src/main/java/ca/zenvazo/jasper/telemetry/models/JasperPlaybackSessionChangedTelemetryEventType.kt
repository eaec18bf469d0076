package ca.zenvazo.jasper.telemetry.models

/**
 * An enum that represents a playback session changed telemetry event type.
 */
enum class JasperPlaybackSessionChangedTelemetryEventType : JasperTelemetryEventType {
    /**
     * Triggered when the playback session is loading.
     */
    LOADING,

    /**
     * Triggered when an error occurred while loading the playback session.
     */
    ERROR,

    /**
     * Triggered when the playback session has changed.
     */
    CHANGED
}
