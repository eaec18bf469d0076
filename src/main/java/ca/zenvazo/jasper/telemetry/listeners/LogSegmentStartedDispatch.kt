/*
 * Writes a debug log line and reports that an ad segment started, with its playhead position in
 * whole milliseconds. SegmentStartedHandler builds this object and runs it on the UI thread queue.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties

class LogSegmentStartedDispatch(
    private val properties: JasperAdSegmentTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener
) : () -> Unit {

    override fun invoke() {
        JasperLogger.instance.d("mParticle", "logSegmentStarted: ${properties.adSegment}")
        listener.platformAnalyticsProvider.onSegmentStarted(properties.adSegment, properties.playheadPosition.inWholeMilliseconds)
    }
}
