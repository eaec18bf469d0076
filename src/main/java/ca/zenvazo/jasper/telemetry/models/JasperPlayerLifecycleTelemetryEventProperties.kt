/*
 * Telemetry properties for player lifecycle events, carrying only a debug message.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlayerLifecycleTelemetryEventProperties(
    override val debugMessage: String
) : JasperTelemetryEventProperties
