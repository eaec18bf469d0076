package ca.zenvazo.jasper.telemetry.models

/**
 * A class that holds properties for a non-critical platform error.
 *
 * @property debugMessage the debug message.
 * @property playerId The Jasper player id.
 */
data class JasperPlatformNonCriticalTelemetryEventProperties(
    override val debugMessage: String,
    val playerId: String
) : JasperTelemetryEventProperties
