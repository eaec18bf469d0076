/*
 * Closes reporting for a playback session at a single timestamp in whole milliseconds. The
 * listener first gets to dispatch first-chapter-ended and content-ended events.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import kotlin.time.Duration

class LogPlayerSessionEndedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val properties: JasperPlaybackTelemetryEventProperties,
    private val currentTimestamp: Duration
) : () -> Unit {

    override fun invoke() {
        listener.dispatchFirstChapterEndedIfRequired(properties.playbackSessionInfo.metaData.contentMetadata)
        listener.dispatchContentEndedIfRequired(currentTimestamp.inWholeMilliseconds, properties.playbackSessionInfo.metaData.contentMetadata)
        // This is sent last, so any chapter or content end events reach the provider before the
        // session closes.
        listener.platformAnalyticsProvider.onSessionEnded(currentTimestamp.inWholeMilliseconds)
    }
}
