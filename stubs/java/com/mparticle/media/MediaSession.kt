// Stand-in for the mParticle media SDK's media session (not served): keeps the session's counters and logs its events through the served mParticle core SDK.
package com.mparticle.media

import com.mparticle.MParticle
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaSegment
import com.mparticle.media.events.Options
import java.util.UUID

class MediaSession internal constructor(builder: MediaSessionBuilder) {
    val mparticle: MParticle? = builder.mparticleInstance
    val title: String = builder.titleValue ?: ""
    val mediaContentId: String = builder.mediaContentIdValue ?: ""
    val duration: Long? = builder.durationValue
    val contentType: String = builder.contentTypeValue ?: ""
    val streamType: String = builder.streamTypeValue ?: ""
    val logMediaEvents: Boolean = builder.logMediaEventsValue
    val logMPEvents: Boolean = builder.logMPEventsValue
    val mediaContentCompleteLimit: Int = builder.mediaContentCompleteLimitValue
    val sessionId: String? = UUID.randomUUID().toString()

    var mediaSessionStartTimestamp: Double = System.currentTimeMillis().toDouble()
        private set
    var mediaSessionEndTimestamp: Double = mediaSessionStartTimestamp
        private set
    var mediaContentComplete: Boolean = false
        private set
    val mediaSessionAdObjects: MutableList<String> = mutableListOf()
    var mediaSessionAdTotal: Int = 0
        private set
    var mediaSessionSegmentTotal: Int = 0
        private set
    var mediaTotalAdTimeSpent: Double = 0.0
        private set
    val mediaTimeSpent: Double
        get() = (mediaSessionEndTimestamp - mediaSessionStartTimestamp) / 1000.0
    val mediaContentTimeSpent: Double
        get() = (mediaTimeSpent - mediaTotalAdTimeSpent / 1000.0).coerceAtLeast(0.0)
    val mediaAdTimeSpentRate: Double
        get() = if (mediaTimeSpent > 0) mediaTotalAdTimeSpent / 1000.0 / mediaTimeSpent * 100 else 0.0

    private var currentPlayheadPosition: Long? = null
    private var adStartTimestamp: Long? = null

    fun logMediaSessionStart(options: Options? = null) = log("Media Session Start", options)

    fun logMediaSessionEnd(options: Options? = null) = log("Media Session End", options)

    fun logMediaContentEnd(options: Options? = null) {
        mediaContentComplete = true
        log("Media Content End", options)
    }

    fun logPlay(options: Options? = null) = log("Play", options)

    fun logPause(options: Options? = null) = log("Pause", options)

    fun logSeekStart(position: Long, options: Options? = null) {
        currentPlayheadPosition = position
        log("Seek Start", options)
    }

    fun logSeekEnd(position: Long, options: Options? = null) {
        currentPlayheadPosition = position
        log("Seek End", options)
    }

    fun logSegmentStart(segment: MediaSegment, options: Options? = null) {
        mediaSessionSegmentTotal++
        log("Segment Start", options)
    }

    fun logSegmentEnd(options: Options? = null) = log("Segment End", options)

    fun logAdBreakStart(adBreak: MediaAdBreak, options: Options? = null) = log("Ad Break Start", options)

    fun logAdBreakEnd(options: Options? = null) = log("Ad Break End", options)

    fun logAdStart(ad: MediaAd, options: Options? = null) {
        mediaSessionAdTotal++
        ad.id?.let { mediaSessionAdObjects.add(it) }
        adStartTimestamp = System.currentTimeMillis()
        log("Ad Start", options)
    }

    fun logAdEnd(options: Options? = null) {
        adStartTimestamp?.let { mediaTotalAdTimeSpent += (System.currentTimeMillis() - it).toDouble() }
        adStartTimestamp = null
        log("Ad End", options)
    }

    fun logAdClick(options: Options? = null) = log("Ad Click", options)

    private fun log(eventName: String, options: Options?) {
        mediaSessionEndTimestamp = System.currentTimeMillis().toDouble()
        options?.currentPlayheadPosition?.let { currentPlayheadPosition = it }
        // Only the logMPEvents path reaches mParticle here, so logMediaEvents, which defaults to
        // true, has no effect; the real session also logs the media event itself when
        // logMediaEvents is set.
        if (logMPEvents) {
            mparticle?.logEvent(MediaEvent(this, eventName, options).toMPEvent())
        }
    }

    companion object {
        @JvmStatic
        fun builder(mparticle: MParticle?): MediaSessionBuilder = MediaSessionBuilder().setMparticle(mparticle)

        @JvmStatic
        fun builder(builderFunction: MediaSessionBuilder.() -> Unit): MediaSession =
            MediaSessionBuilder().apply(builderFunction).build()
    }
}

/**
 * Builds a MediaSession, in a fluent form (title(..)) and in a setter form (setTitle(..)).
 */
class MediaSessionBuilder internal constructor() {
    internal var mparticleInstance: MParticle? = null
    internal var titleValue: String? = null
    internal var mediaContentIdValue: String? = null
    internal var durationValue: Long? = null
    internal var contentTypeValue: String? = null
    internal var streamTypeValue: String? = null
    internal var logMediaEventsValue: Boolean = true
    internal var logMPEventsValue: Boolean = false
    internal var mediaContentCompleteLimitValue: Int = 90

    fun setMparticle(mparticle: MParticle?) = apply { mparticleInstance = mparticle }
    fun setTitle(title: String?) = apply { titleValue = title }
    fun setMediaContentId(id: String?) = apply { mediaContentIdValue = id }
    fun setDuration(duration: Long?) = apply { durationValue = duration }
    fun setContentType(type: String?) = apply { contentTypeValue = type }
    fun setStreamType(type: String?) = apply { streamTypeValue = type }
    fun setLogMediaEvents(log: Boolean) = apply { logMediaEventsValue = log }
    fun setLogMPEvents(log: Boolean) = apply { logMPEventsValue = log }
    fun setMediaContentCompleteLimit(limit: Int) = apply { mediaContentCompleteLimitValue = limit }

    fun title(title: String?) = setTitle(title)
    fun mediaContentId(id: String?) = setMediaContentId(id)
    fun duration(duration: Long?) = setDuration(duration)
    fun contentType(type: String?) = setContentType(type)
    fun streamType(type: String?) = setStreamType(type)
    fun logMediaEvents(log: Boolean) = setLogMediaEvents(log)
    fun logMPEvents(log: Boolean) = setLogMPEvents(log)
    fun mediaContentCompleteLimit(limit: Int) = setMediaContentCompleteLimit(limit)

    fun build(): MediaSession = MediaSession(this)
}
