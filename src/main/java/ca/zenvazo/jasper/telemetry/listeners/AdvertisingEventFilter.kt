/*
 * Tests whether a value is a JasperAdvertisingTelemetryEvent; null gives false.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent

private val AdvertisingEventFilter: (Any?) -> Boolean =
    { event ->
        event is JasperAdvertisingTelemetryEvent
    }
