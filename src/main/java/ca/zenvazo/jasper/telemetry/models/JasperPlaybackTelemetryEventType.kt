package ca.zenvazo.jasper.telemetry.models

/**
 * An enum that represents a playback telemetry event type.
 */
enum class JasperPlaybackTelemetryEventType : JasperTelemetryEventType {
    IDLE,
    BUFFERING,
    PAUSED,
    PLAYING,
    DESTROYED,
    /**
     * Playback error, distinct from the session-loading ERROR in
     * JasperPlaybackSessionChangedTelemetryEventType.
     */
    ERROR,
    ENDED,
    READY_TO_PLAY,
    SWITCHING_CONTENT
}
