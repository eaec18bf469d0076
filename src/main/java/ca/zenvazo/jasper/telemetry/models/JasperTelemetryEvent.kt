/*
 * Base telemetry event; implementers narrow `type` and the untyped `properties` by override.
 */
package ca.zenvazo.jasper.telemetry.models

interface JasperTelemetryEvent {
    val type: JasperTelemetryEventType
    val properties: Any
}
