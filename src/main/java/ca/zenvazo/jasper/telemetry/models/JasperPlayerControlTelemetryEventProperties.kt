package ca.zenvazo.jasper.telemetry.models

/**
 * A class that holds properties for a player control.
 *
 * @property debugMessage the debug message.
 */
data class JasperPlayerControlTelemetryEventProperties(
    override val debugMessage: String,
) : JasperTelemetryEventProperties
