/*
 * Pairs an ad event type with advertising properties to form one telemetry event.
 */
package ca.zenvazo.jasper.telemetry.models

internal data class JasperAdvertisingTelemetryEvent(
    override val type: JasperAdEventType,
    override val properties: JasperAdvertisingTelemetryEventProperties
) : JasperTelemetryEvent
