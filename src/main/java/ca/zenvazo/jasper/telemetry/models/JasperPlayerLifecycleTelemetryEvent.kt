package ca.zenvazo.jasper.telemetry.models

/**
 * A class that represents a player lifecycle telemetry event.
 *
 * @property type the event type.
 * @property properties the properties associated with the event.
 */
data class JasperPlayerLifecycleTelemetryEvent(
    override val type: JasperPlayerLifecycleTelemetryEventType,
    override val properties: JasperPlayerLifecycleTelemetryEventProperties
) : JasperTelemetryEvent
