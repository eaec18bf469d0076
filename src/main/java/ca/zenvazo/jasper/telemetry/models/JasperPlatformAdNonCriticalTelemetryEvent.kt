/*
 * Wraps non-critical ad properties with the same ad event type that error events use.
 */
package ca.zenvazo.jasper.telemetry.models

data class JasperPlatformAdNonCriticalTelemetryEvent(
    override val type: JasperPlatformAdTelemetryEventType,
    override val properties: JasperPlatformAdNonCriticalTelemetryEventProperties
) : JasperTelemetryEvent
