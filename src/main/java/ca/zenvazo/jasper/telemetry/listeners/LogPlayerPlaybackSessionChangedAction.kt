/*
 * Reports the start of a playback session to the listener's analytics provider when invoked. It
 * then marks the listener's session as started and has the listener force the first chapter
 * dispatch from the content metadata. The start position is given in seconds and converted to
 * whole milliseconds, so 12 seconds is sent as 12000.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleContent
import ca.zenvazo.jasper.analytics.mparticle.JasperMparticlePlatformHelper
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LogPlayerPlaybackSessionChangedAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val content: JasperMParticleContent,
    private val playbackSessionInfo: JasperPlaybackSessionInfo,
    private val mediaSessionPlayType: String
) : () -> Unit {

    override fun invoke() {
        // When the host application information is null, an empty JasperShelfTrackData is sent,
        // and the multiplex session id and smart id are sent as null.
        listener.platformAnalyticsProvider.onSessionStarted(
            content,
            playbackSessionInfo.playbackStartPositionInSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
            mediaSessionPlayType,
            85,
            listener.hostApplicationAnalyticsInformation?.shelfTrackData ?: JasperShelfTrackData(),
            listener.hostApplicationAnalyticsInformation?.multiplexSessionId,
            listener.hostApplicationAnalyticsInformation?.smartId,
            JasperMparticlePlatformHelper.getPlatformIdFromPlatformType(listener.platformInformation),
            listener.platformVersion
        )
        // This is set only after onSessionStarted returns, so if that call throws, the flag stays
        // false and the first chapter step is skipped.
        listener.isSessionAlreadyStarted.value = true
        listener.enforceFirstChapterDispatchIfRequired(playbackSessionInfo.metaData.contentMetadata)
    }
}
