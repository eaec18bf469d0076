/*
 * Loaded display ad properties carry only the required debug message.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformDisplayAdLoadedTelemetryEventProperties(
    override val debugMessage: String
) : JasperTelemetryEventProperties
