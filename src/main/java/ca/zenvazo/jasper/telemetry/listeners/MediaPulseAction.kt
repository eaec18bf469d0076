/*
 * Reports one media pulse to the listener's platform analytics provider, using the timestamp,
 * player state and picture-in-picture flag captured at construction.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.player.JasperPlayerState
import kotlin.time.Duration

internal class MediaPulseAction(
    private val listener: MParticleAnalyticsTelemetryListener,
    private val currentTimestamp: Duration,
    private val playerState: JasperPlayerState,
    private val pictureInPictureActive: Boolean
) : () -> Unit {
    override fun invoke() {
        // The timestamp is truncated to whole milliseconds, and a missing host info or profile id
        // falls back to an empty string.
        listener.platformAnalyticsProvider.onMediaPulse(
            currentTimestamp.inWholeMilliseconds,
            playerState,
            pictureInPictureActive,
            listener.hostApplicationAnalyticsInformation?.userProfileId ?: ""
        )
    }
}
