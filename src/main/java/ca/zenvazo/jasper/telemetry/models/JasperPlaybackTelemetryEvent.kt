package ca.zenvazo.jasper.telemetry.models

/**
 * A class that represents a playback telemetry event.
 *
 * @property type the event type.
 * @property properties the properties associated with the event.
 */
data class JasperPlaybackTelemetryEvent(
    override val type: JasperPlaybackTelemetryEventType,
    override val properties: JasperPlaybackTelemetryEventProperties
) : JasperTelemetryEvent
