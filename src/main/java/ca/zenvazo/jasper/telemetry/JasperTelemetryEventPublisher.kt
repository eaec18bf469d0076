/*
 * Exposes one stream of telemetry events for consumers to subscribe to.
 */
package ca.zenvazo.jasper.telemetry

import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import org.reactivestreams.Publisher

interface JasperTelemetryEventPublisher {
    val telemetryEventPublisher: Publisher<JasperTelemetryEvent>
}
