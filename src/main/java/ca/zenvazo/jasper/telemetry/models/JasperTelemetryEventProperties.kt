/*
 * Common property contract: every telemetry property set exposes a debug message.
 */
package ca.zenvazo.jasper.telemetry.models

interface JasperTelemetryEventProperties {
    val debugMessage: String
}
