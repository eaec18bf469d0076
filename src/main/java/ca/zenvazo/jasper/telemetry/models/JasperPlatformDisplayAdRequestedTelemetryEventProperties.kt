/*
 * Request properties add an isRequested flag to the required debug message.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformDisplayAdRequestedTelemetryEventProperties(
    override val debugMessage: String,
    val isRequested: Boolean
) : JasperTelemetryEventProperties
