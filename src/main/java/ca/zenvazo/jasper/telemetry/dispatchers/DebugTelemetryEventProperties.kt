/*
 * Properties for a debug event: the message plus a tag and a JasperLogger log level.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEventProperties

data class DebugTelemetryEventProperties(
    override val debugMessage: String,
    val tag: String,
    val logLevel: JasperLogger.LogLevel,
) : JasperTelemetryEventProperties
