/*
 * Holds a required debug message plus an optional error code and message.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformAdErrorTelemetryEventProperties(
    override val debugMessage: String,
    val code: String?,
    val message: String?,
) : JasperTelemetryEventProperties
