/*
 * Writes a debug log line and reports that an ad segment completed, with its playhead position in
 * whole milliseconds. SegmentCompletedHandler builds this object and runs it on the UI thread
 * queue.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties

class LogSegmentCompletedDispatch(
    private val properties: JasperAdSegmentTelemetryEventProperties,
    private val listener: MParticleAnalyticsTelemetryListener
) : () -> Unit {

    override fun invoke() {
        JasperLogger.instance.d("mParticle", "logSegmentCompleted: ${properties.adSegment}")
        listener.platformAnalyticsProvider.onSegmentCompleted(properties.adSegment, properties.playheadPosition.inWholeMilliseconds)
    }
}
