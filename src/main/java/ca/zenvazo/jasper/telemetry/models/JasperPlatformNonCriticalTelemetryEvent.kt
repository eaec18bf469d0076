package ca.zenvazo.jasper.telemetry.models

/**
 * A class that represents a platform non-critical telemetry event.
 *
 * @property type the event type.
 * @property properties the properties associated with the event.
 */
data class JasperPlatformNonCriticalTelemetryEvent(
    override val type: JasperPlatformTelemetryEventType,
    override val properties: JasperPlatformNonCriticalTelemetryEventProperties
) : JasperTelemetryEvent
