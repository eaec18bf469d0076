package ca.zenvazo.jasper.telemetry.models

/**
 * A class that represents a playback session changed telemetry event.
 *
 * @property type the event type.
 * @property properties the properties associated with the event.
 */
data class JasperPlaybackSessionChangedTelemetryEvent(
    override val type: JasperPlaybackSessionChangedTelemetryEventType,
    override val properties: JasperPlaybackSessionChangedTelemetryEventProperties
) : JasperTelemetryEvent
