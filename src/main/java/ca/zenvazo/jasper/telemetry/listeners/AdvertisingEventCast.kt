/*
 * Casts any value to JasperAdvertisingTelemetryEvent, throwing when it is null or of another type.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent

private val AdvertisingEventCast: (Any?) -> JasperAdvertisingTelemetryEvent =
    { event ->
        event as JasperAdvertisingTelemetryEvent
    }
