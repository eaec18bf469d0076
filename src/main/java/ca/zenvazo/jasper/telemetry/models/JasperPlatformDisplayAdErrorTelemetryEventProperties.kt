/*
 * Error details for a display ad; code and message may each be null.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformDisplayAdErrorTelemetryEventProperties(
    override val debugMessage: String,
    val code: String?,
    val message: String?
) : JasperTelemetryEventProperties
