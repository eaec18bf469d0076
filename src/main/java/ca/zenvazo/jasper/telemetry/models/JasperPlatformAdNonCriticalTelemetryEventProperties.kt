/*
 * Unlike the error variant, the code here is non-null and required.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformAdNonCriticalTelemetryEventProperties(
    override val debugMessage: String,
    val code: String,
) : JasperTelemetryEventProperties
