/*
 * Holds the required debug message plus an untyped event payload, typed as Any.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformAdTelemetryEventProperties(
    override val debugMessage: String,
    val event: Any
) : JasperTelemetryEventProperties
