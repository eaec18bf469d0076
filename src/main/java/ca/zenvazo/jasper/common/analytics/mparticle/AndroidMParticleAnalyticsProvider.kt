/*
 * Bridges the player's analytics callbacks to the mParticle media SDK. onSessionStarted builds and
 * starts a MediaSession and stores it, and every later callback logs against that stored session,
 * doing nothing while none is held. Playback, seek, segment and ad callbacks use the session's own
 * log methods. Control changes, milestones, keep-alives and pulses are wrapped in MediaEvents,
 * turned into MP events and logged through the MParticle instance. The smart and platform ids
 * captured at session start are reused by later events, and buildOptions stamps the smart id on
 * every call's options.
 */
package ca.zenvazo.jasper.common.analytics.mparticle

import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleContent
import ca.zenvazo.jasper.analytics.mparticle.JasperMParticleMediaSession
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsProvider
import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.Milestone
import ca.zenvazo.jasper.telemetry.listeners.JasperMParticleStreamType
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaSegment
import com.mparticle.media.events.Options

class AndroidMParticleAnalyticsProvider : JasperPlatformMParticleAnalyticsProvider {
    /**
     * Resolved on first access and then cached by lazy, so a null found before the SDK is started
     * stays null for this provider's lifetime.
     */
    private val mParticle: MParticle? by lazy { MParticle.getInstance() }
    /**
     * Set by onSessionStarted and cleared by onSessionEnded; while null, every callback below is a
     * no-op.
     */
    private var mediaSession: MediaSession? = null

    /**
     * Captured at session start for milestone and pulse attributes. Neither id is cleared at
     * session end, so both keep their last values until the next start.
     */
    private var platformId: String? = null
    private var smartId: String? = null


    /**
     * Only LIVE maps to "LiveStream"; every other stream type, including any added later, reports
     * as "OnDemand".
     */
    private fun streamTypeToSDK(streamType: JasperMParticleStreamType) = when (streamType) {
        JasperMParticleStreamType.LIVE -> "LiveStream"
        else -> "OnDemand"
    }

    override fun onSessionStarted(
        content: JasperMParticleContent,
        positionInMs: Long,
        mediaSessionPlayType: String,
        contentCompleteLimitInPercentage: Int,
        shelfTrackData: JasperShelfTrackData,
        multiplexSessionId: String?,
        smartId: String?,
        platformId: String,
        platformVersion: String
    ) {
        // A new start overwrites whatever session was stored, so later callbacks only reach the
        // newest one.
        mediaSession = MediaSession.builder {
            this.setMparticle(mParticle)
            this.setTitle(content.contentTitle)
            this.setMediaContentId(content.contentId)
            this.setContentType("Video")
            this.setDuration(content.durationInMs)
            this.setStreamType(streamTypeToSDK(content.streamType))
            this.setMediaContentCompleteLimit(contentCompleteLimitInPercentage)
            this.setLogMediaEvents(true)
            this.setLogMPEvents(true)
        }

        // The ids are stored before the start event is built, so buildOptions already stamps this
        // session's smart id on the start event.
        this.platformId = platformId
        this.smartId = smartId

        // The platform id doubles as the profile id here, while format and player version are
        // fixed strings apart from the platform version.
        val sessionStartAttributes = content.toMediaSessionStartAttributes(
            profileId = platformId,
            mediaFormat = "MP4",
            playerVersion = "JasperAndroid $platformVersion",
            playType = mediaSessionPlayType,
            multiplexSessionId = multiplexSessionId,
            shelfTrackData = shelfTrackData
        )

        // The start event carries the starting playhead plus the start attributes and smart_id
        // merged by buildOptions.
        mediaSession?.logMediaSessionStart(buildOptions(positionInMs, sessionStartAttributes))
    }

    override fun onSessionEnded(positionInMs: Long) {
        // The end event is logged before the reference is dropped; afterwards, nothing is sent
        // until the next onSessionStarted.
        mediaSession?.logMediaSessionEnd(buildOptions(positionInMs))
        mediaSession = null
    }

    override fun onContentEnded(positionInMs: Long) {
        // Ending content does not release the session; onSessionEnded is still needed to log the
        // session end and clear it.
        mediaSession?.logMediaContentEnd(buildOptions(positionInMs))
    }

    override fun onPlaying(playType: String, positionInMs: Long) {
        val playAttributes = JasperMParticleContent.getPlayAttributes(playType)
        mediaSession?.logPlay(buildOptions(positionInMs, playAttributes))
    }

    override fun onPaused(positionInMs: Long) {
        mediaSession?.logPause(buildOptions(positionInMs))
    }

    override fun onSeekStart(positionInMs: Long) {
        // The seek position goes in as its own argument, so the options carry a null position and
        // only the smart_id attribute.
        mediaSession?.logSeekStart(positionInMs, buildOptions())
    }

    override fun onSeekEnd(positionInMs: Long) {
        mediaSession?.logSeekEnd(positionInMs, buildOptions())
    }

    override fun onMute(muted: Boolean) {
        mediaSession?.let {
            // A session without an id still logs, with an empty string as the session id
            // attribute.
            val muteAttributes = JasperMParticleContent.getMuteControlChangeAttributes(it.sessionId ?: "", muted)
            // All five control-change handlers send the same "Player Control Change" name and
            // differ only in the attributes built for them.
            mParticle?.logEvent(MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(attributes = muteAttributes)
            ).toMPEvent())
        }
    }

    override fun onClosedCaptionChanged(enabled: Boolean) {
        mediaSession?.let {
            val closedCaptionAttributes = JasperMParticleContent.getClosedCaptionControlChangeAttributes(it.sessionId ?: "", enabled)
            mParticle?.logEvent(MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(attributes = closedCaptionAttributes)
            ).toMPEvent())
        }
    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {
        mediaSession?.let {
            val fullscreenAttributes = JasperMParticleContent.getFullscreenControlChangeAttributes(it.sessionId ?: "", isFullscreen)
            mParticle?.logEvent(MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(attributes = fullscreenAttributes)
            ).toMPEvent())
        }
    }

    override fun onSkipBreak(breakType: JasperCapiBreak.Type) {
        mediaSession?.let {
            val skipBreakAttributes = JasperMParticleContent.getSkipBreakControlChangeAttributes(it.sessionId ?: "", breakType)
            mParticle?.logEvent(MediaEvent(
                it,
                "Player Control Change",
                options = buildOptions(attributes = skipBreakAttributes)
            ).toMPEvent())
        }
    }

    override fun onAudioTrackChanged() {
        mediaSession?.let {
            val audioTrackAttributes = JasperMParticleContent.getAudioTrackControlChangeAttributes(it.sessionId ?: "")
            mParticle?.logEvent(
                MediaEvent(
                    it,
                    "Player Control Change",
                    options = buildOptions(attributes = audioTrackAttributes)
                ).toMPEvent())
        }
    }

    /**
     * The milestone attributes mix the passed profile id with the platform id saved at session
     * start, which is empty if no start has run.
     */
    override fun onMilestoneReached(milestone: Milestone, positionInMs: Long, profileId: String, contentId: String, mediaId: String, playbackLanguage: String, shelfTrackData: JasperShelfTrackData) {
        mediaSession?.let {
            val milestoneAttributes = JasperMParticleContent.getMilestoneReachedAttributes(
                milestone,
                it.sessionId ?: "",
                positionInMs,
                profileId,
                platformId ?: "",
                contentId,
                mediaId,
                playbackLanguage,
                shelfTrackData
            )
            mParticle?.logEvent(MediaEvent(
                it,
                "Playhead Milestone",
                options = buildOptions(attributes = milestoneAttributes)
            ).toMPEvent())
        }
    }

    override fun onSegmentStarted(segment: AdSegment, positionInMs: Long) {
        // The segment object is built even without a session, but it is only logged when one
        // exists.
        val mediaSegment = MediaSegment(
            segment.title,
            segment.index,
            segment.totalDurationInMs
        )
        mediaSession?.logSegmentStart(mediaSegment, buildOptions(positionInMs))
    }

    override fun onSegmentCompleted(segment: AdSegment, positionInMs: Long) {
        val segmentCompletedAttributes = JasperMParticleContent.getSegmentCompletedAttributes(
            segment,
            positionInMs
        )
        // Unlike segment start, the end event takes no segment object; the completed segment is
        // described only through attributes.
        mediaSession?.logSegmentEnd(buildOptions(positionInMs, segmentCompletedAttributes))
    }

    override fun onSessionKeepAlive(positionInMs: Long) {
        // The attributes are computed before the session check, so with no session they are built
        // and then dropped.
        val sessionId = mediaSession?.sessionId ?: ""
        val keepAliveAttributes = JasperMParticleContent.getKeepAliveAttributes(sessionId, positionInMs)
        mediaSession?.let {
            mParticle?.logEvent(MediaEvent(
                it,
                "Keep Alive Session",
                options = buildOptions(attributes = keepAliveAttributes)
            ).toMPEvent())
        }
    }

    /**
     * The break is described by its id and duration; no other break fields are filled in.
     */
    override fun onAdBreakStarted(adBreakId: String, adBreakDurationInMs: Long, positionInMs: Long) {
        mediaSession?.logAdBreakStart(
            MediaAdBreak(adBreakId, duration = adBreakDurationInMs), buildOptions(positionInMs))
    }

    override fun onAdBreakEnded(adBreakId: String, positionInMs: Long) {
        // logAdBreakEnd takes no break object, so the break id travels only in the attributes.
        val adAttributes = JasperMParticleContent.getAdDefaultAttributes(adBreakId)
        mediaSession?.logAdBreakEnd(buildOptions(positionInMs, adAttributes))
    }

    override fun onAdStarted(
        id: String,
        title: String,
        durationInMs: Long,
        positionInAdBreak: Int,
        advertiserName: String,
        adBreakId: String,
        adBreakType: String,
        positionInMs: Long
    ) {
        // The same default break attributes as break end and click-through, keyed by the break id,
        // tag the ad start.
        val adAttributes = JasperMParticleContent.getAdDefaultAttributes(adBreakId)

        val mediaAd = MediaAd()
        mediaAd.id = id
        mediaAd.title = title
        mediaAd.duration = durationInMs
        mediaAd.position = positionInAdBreak
        mediaAd.advertiser = advertiserName
        // The break type goes into the ad's placement field, and positionInAdBreak is the ad's
        // slot within its break.
        mediaAd.placement = adBreakType

        mediaSession?.logAdStart(mediaAd, buildOptions(positionInMs, adAttributes))
    }

    override fun onAdEnded(id: String, adBreakId: String, positionInMs: Long) {
        val adEndedAttributes = JasperMParticleContent.getAdEndedAttributes(id, adBreakId)
        mediaSession?.logAdEnd(buildOptions(positionInMs, adEndedAttributes))
    }

    override fun onAdClickThrough(adBreakId: String) {
        val adAttributes = JasperMParticleContent.getAdDefaultAttributes(adBreakId)
        // Click-throughs carry no playhead position, only the break attributes and smart_id.
        mediaSession?.logAdClick(buildOptions(attributes = adAttributes))
    }

    override fun onMediaPulse(positionInMs: Long,
                              playerState: JasperPlayerState,
                              pictureInPictureActive: Boolean,
                              profileId: String) {
        // Snapshots the session's accumulated counters into one pulse. A null duration becomes 0,
        // and the ad time values are converted with toFloat and toInt to fit the constructor.
        mediaSession?.let { currentMediaSession ->
            val audiencePulseAttributes = JasperMParticleMediaSession(
                currentMediaSession.streamType,
                currentMediaSession.contentType,
                currentMediaSession.duration ?: 0L,
                currentMediaSession.mediaSessionAdObjects.toString(),
                currentMediaSession.mediaSessionAdTotal,
                currentMediaSession.mediaAdTimeSpentRate.toFloat(),
                currentMediaSession.mediaTotalAdTimeSpent.toInt(),
                currentMediaSession.mediaSessionSegmentTotal,
                currentMediaSession.mediaContentComplete,
                currentMediaSession.mediaContentTimeSpent.toInt(),
                currentMediaSession.mediaTimeSpent,
                currentMediaSession.mediaSessionEndTimestamp,
                currentMediaSession.mediaSessionStartTimestamp,
                currentMediaSession.title,
                currentMediaSession.mediaContentId,
                currentMediaSession.sessionId ?: "",
                platformId ?: "",
                profileId,
                smartId
            ).toPulseAttributes(playerState, positionInMs, pictureInPictureActive)

            // Sent as a custom event rather than a session log call, so pulses go through the
            // MParticle instance and need it to be non-null.
            mParticle?.logEvent(MediaEvent(
                currentMediaSession,
                "Media Session Pulse",
                options = buildOptions(attributes = audiencePulseAttributes)
            ).toMPEvent())
        }
    }

    /**
     * smart_id is added last, so it overrides any smart_id key in the attributes. For example,
     * {"a":"1"} with a null smartId becomes {"a":"1","smart_id":""}. Calls with no playhead pass a
     * null position.
     */
    private fun buildOptions(positionInMs: Long? = null, attributes: Map<String, String> = emptyMap()): Options {
        val merged = attributes + ("smart_id" to (smartId ?: ""))
        return  Options(positionInMs, merged)
    }

    override fun configure(configuration: JasperPlatformMParticleAnalyticsConfiguration): Promise<Unit> {
        // Reading the property here triggers the lazy lookup, so configure decides the result on
        // whether the platform started the SDK before this call.
        if (mParticle == null) {
            println("MParticle must be provided and started by the platform")
            return Promise.reject(UnavailableAnalyticsSDK())
        }

        // Success carries no value, and nothing from the configuration is read or stored.
        return Promise.resolve(Unit)
    }
}
