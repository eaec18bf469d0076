/*
 * Ends playback in analytics by calling the listener's first-chapter-ended and content-ended
 * dispatchers with the session's content metadata.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import kotlin.time.Duration

internal class LogPlayerContentEndedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val properties: JasperPlaybackTelemetryEventProperties,
    private val currentTimestamp: Duration,
) : Function0<Unit> by({
    /**
     * This is called before the content-ended dispatch, and only the latter receives the position.
     */
    listener.dispatchFirstChapterEndedIfRequired(
        properties.playbackSessionInfo.metaData.contentMetadata,
    )
    listener.dispatchContentEndedIfRequired(
        positionInMs = currentTimestamp.inWholeMilliseconds,
        properties.playbackSessionInfo.metaData.contentMetadata,
    )
})
