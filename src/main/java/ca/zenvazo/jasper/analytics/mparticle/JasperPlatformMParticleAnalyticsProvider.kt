/*
 * Defines the callbacks an mParticle analytics provider receives, configured with
 * JasperPlatformMParticleAnalyticsConfiguration. They report the session lifecycle, playback
 * changes, ads and ad breaks, seeks, milestones, segments, UI toggles and periodic media pulses.
 * Most take the current playback position in milliseconds.
 */
package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider
import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.Milestone

interface JasperPlatformMParticleAnalyticsProvider : JasperAnalyticsProvider<JasperPlatformMParticleAnalyticsConfiguration> {
    /**
     * multiplexSessionId and smartId may be null. platformId is a string of the kind
     * JasperMparticlePlatformHelper.getPlatformIdFromPlatformType returns.
     */
    fun onSessionStarted(
        content: JasperMParticleContent,
        positionInMs: Long,
        mediaSessionPlayType: String,
        contentCompleteLimitInPercentage: Int,
        shelfTrackData: JasperShelfTrackData,
        multiplexSessionId: String?,
        smartId: String?,
        platformId: String,
        platformVersion: String,
    )
    fun onSessionEnded(
        positionInMs: Long,
    )
    /**
     * Deprecated in favour of onMediaPulse, which also carries the player state,
     * picture-in-picture flag and profile.
     */
    @Deprecated(message = "To be removed once all platforms implement the onMediaPulse event.")
    fun onSessionKeepAlive(
        positionInMs: Long,
    )
    fun onPlaying(
        playType: String,
        positionInMs: Long,
    )
    fun onPaused(
        positionInMs: Long,
    )
    /**
     * adBreakId ties each ad to the break reported by onAdBreakStarted and onAdBreakEnded.
     * positionInAdBreak gives the ad's place within that break.
     */
    fun onAdStarted(
        id: String,
        title: String,
        durationInMs: Long,
        positionInAdBreak: Int,
        advertiserName: String,
        adBreakId: String,
        adBreakType: String,
        positionInMs: Long,
    ): Unit

    fun onAdClickThrough(
        adBreakId: String,
    ): Unit

    fun onAdEnded(
        id: String,
        adBreakId: String,
        positionInMs: Long,
    ): Unit

    fun onAdBreakStarted(
        adBreakId: String,
        adBreakDurationInMs: Long,
        positionInMs: Long,
    )

    fun onAdBreakEnded(
        adBreakId: String,
        positionInMs: Long,
    )

    /**
     * Takes only the break type, with no position or break id.
     */
    fun onSkipBreak(
        breakType: JasperCapiBreak.Type,
    )
    fun onSeekStart(positionInMs: Long)
    fun onSeekEnd(positionInMs: Long)
    /**
     * Carries profile, content, media and language ids with each milestone, so a milestone event
     * does not depend on earlier session data.
     */
    fun onMilestoneReached(
        milestone: Milestone,
        positionInMs: Long,
        profileId: String,
        contentId: String,
        mediaId: String,
        playbackLanguage: String,
        shelfTrackData: JasperShelfTrackData,
    )
    fun onContentEnded(positionInMs: Long)
    fun onAudioTrackChanged()
    fun onSegmentStarted(
        segment: AdSegment,
        positionInMs: Long,
    )
    fun onSegmentCompleted(
        segment: AdSegment,
        positionInMs: Long,
    )

    fun onClosedCaptionChanged(enabled: Boolean)

    fun onFullscreenChanged(isFullscreen: Boolean)

    fun onMute(muted: Boolean)
    /**
     * Reports the full player state along with the position, plus whether picture-in-picture is
     * active.
     */
    fun onMediaPulse(
        positionInMs: Long,
        playerState: JasperPlayerState,
        pictureInPictureActive: Boolean,
        profileId: String,
    )
}
