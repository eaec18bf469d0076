/*
 * Turns player lifecycle and ad events into Comscore streaming calls on a shared session obtained
 * from the holder. Each public handler first checks that some publisher configuration has an id;
 * if none does, it logs an error and returns without touching the session. Content and ad metadata
 * are rebuilt from the passed content on each relevant call, and play, buffering and scrub-stop
 * events set a start position before they notify. Ending the content discards the session, so the
 * next event starts a new one, while ad ends keep it.
 */
package ca.zenvazo.jasper.common.analytics.comscore

import ca.zenvazo.jasper.analytics.comscore.JasperComscoreContent
import ca.zenvazo.jasper.analytics.comscore.JasperComscoreMediaType
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsConfiguration
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsProvider
import ca.zenvazo.jasper.analytics.versions.UnavailableAnalyticsSDK
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.comscore.Analytics
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.math.abs

class AndroidComscoreAnalyticsProvider : JasperPlatformComscoreAnalyticsProvider {

    private val streamingAnalyticsHolder = AndroidComscoreStreamingAnalyticsHolder()

    /**
     * Read through the holder each time, so after onEnded the next access yields a fresh session.
     */
    private val stream: StreamingAnalytics
        get() = streamingAnalyticsHolder.stream

    override fun configure(configuration: JasperPlatformComscoreAnalyticsConfiguration): Promise<Unit> {
        // Rejects with UnavailableAnalyticsSDK when no publisher id is configured; the
        // configuration argument itself is not read.
        return if (isSDKUnavailable("configure")) {
            Promise.reject(UnavailableAnalyticsSDK())
        } else {
            Promise.resolve(Unit)
        }
    }

    override fun onReady(comscoreContent: JasperComscoreContent) {
        if (isSDKUnavailable("onReady")) return

        // Sets content metadata only; play is reported later by onPlaying.
        stream.setMetadata(
            getComscoreContentMetadata(comscoreContent)
        )
    }

    override fun onPlaying(comscoreContent: JasperComscoreContent, positionInMs: Long) {
        if (isSDKUnavailable("onPlaying")) return

        notifyPlay(comscoreContent, positionInMs)
    }

    override fun onPaused() {
        if (isSDKUnavailable("onPaused")) return

        stream.notifyPause()
    }

    override fun onEnded() {
        if (isSDKUnavailable("onEnded")) return

        stream.notifyEnd()

        // Drops the session after ending it, so a later onReady or play call works on a new
        // playback session.
        streamingAnalyticsHolder.deleteCurrentInstance()
    }

    override fun onBuffering(comscoreContent: JasperComscoreContent, positionInMs: Long) {
        if (isSDKUnavailable("onBuffering")) return

        // The position is updated first, so the session's start point matches where buffering
        // began.
        setStartPosition(comscoreContent, positionInMs)

        stream.notifyBufferStart()
    }

    override fun onStopBuffering(comscoreContent: JasperComscoreContent, positionInMs: Long) {
        if (isSDKUnavailable("onStopBuffering")) return

        setStartPosition(comscoreContent, positionInMs)

        stream.notifyBufferStop()
    }

    override fun onStartScrubbing() {
        if (isSDKUnavailable("onStartScrubbing")) return

        // Only marks the seek start; the new position is reported when scrubbing stops.
        stream.notifySeekStart()
    }

    override fun onStopScrubbing(comscoreContent: JasperComscoreContent, positionInMs: Long) {
        if (isSDKUnavailable("onStopScrubbing")) return

        // Ends the seek by reporting play from the new position.
        notifyPlay(comscoreContent, positionInMs)
    }

    override fun onAdStarted(comscoreContent: JasperComscoreContent, adContent: JasperAdContent, positionInMs: Long) {
        if (isSDKUnavailable("onAdStarted")) return

        // The ad metadata embeds the content metadata as related content, and play is then
        // reported at the given position.
        stream.setMetadata(
            getAdsComscoreMetadata(comscoreContent, adContent)
        )

        notifyPlay(comscoreContent, positionInMs)
    }

    override fun onAdEnded() {
        if (isSDKUnavailable("onAdEnded")) return

        // Ends the ad segment but keeps the session, unlike onEnded.
        stream.notifyEnd()
    }

    override fun onAdsPaused() {
        if (isSDKUnavailable("onAdsPaused")) return

        stream.notifyPause()
    }

    override fun onAdsResumed(comscoreContent: JasperComscoreContent, positionInMs: Long) {
        if (isSDKUnavailable("onAdsResumed")) return

        notifyPlay(comscoreContent, positionInMs)
    }

    override fun onAdBreakStarted() {
        if (isSDKUnavailable("onAdBreakStarted")) return

        // Ends the current content segment when the break starts; each ad then sets its own
        // metadata in onAdStarted.
        stream.notifyEnd()
    }

    override fun onAdBreakEnded(comscoreContent: JasperComscoreContent) {
        if (isSDKUnavailable("onAdBreakEnded")) return

        // Restores the content metadata after the break; play is not notified here.
        stream.setMetadata(
            getComscoreContentMetadata(comscoreContent)
        )
    }

    private fun isSDKUnavailable(methodName: String): Boolean {
        // Evaluated on every call, so a publisher added to the Comscore configuration later lets
        // the handlers start working.
        val isSDKAvailable = Analytics.getConfiguration()
            .publisherConfigurations
            .any { it.publisherId != null }

        if (!isSDKAvailable) {
            JasperLogger.getInstance().e(
                "Comscore",
                "$methodName called but SDK was not provided by the brand."
            )
        }

        return !isSDKAvailable
    }

    private fun getComscoreContentMetadata(comscoreContent: JasperComscoreContent): ContentMetadata {
        val builder = ContentMetadata.Builder()

        // Comscore content media type codes
        val mediaType = when (comscoreContent.mediaType) {
            // The when is exhaustive over the media types, so a new enum value fails to compile
            // until it gets a code here.
            JasperComscoreMediaType.CONTENT_LIVE -> 113
            JasperComscoreMediaType.SHORT_FORM_ON_DEMAND -> 111
            JasperComscoreMediaType.LONG_FORM_ON_DEMAND -> 112
        }
        builder.mediaType(mediaType)
        builder.uniqueId(comscoreContent.uniqueId)
        builder.programId(comscoreContent.programId)
        builder.length(comscoreContent.contentDurationInMs)
        builder.dictionaryClassificationC3(comscoreContent.dictionaryClassificationC3)
        builder.dictionaryClassificationC4(comscoreContent.dictionaryClassificationC4)
        builder.dictionaryClassificationC6(comscoreContent.dictionaryClassificationC6)
        builder.stationTitle(comscoreContent.stationTitle)
        builder.publisherName(comscoreContent.publisherName)
        builder.stationCode(comscoreContent.stationCode)
        builder.programTitle(comscoreContent.programTitle)
        builder.episodeTitle(comscoreContent.episodeTitle)
        builder.episodeNumber(comscoreContent.episodeNumber)
        builder.episodeId(comscoreContent.episodeId)
        builder.episodeSeasonNumber(comscoreContent.episodeSeasonNumber)
        builder.genreName(comscoreContent.genreNames)

        val dateOfTvAiringIsolatedHours = comscoreContent.dateOfTvAiringIsolatedHours
        val dateOfTvAiringIsolatedMinutes = comscoreContent.dateOfTvAiringIsolatedMinutes
        // The airing time is set only when both the hour and the minute are present; either one
        // alone is skipped.
        if (dateOfTvAiringIsolatedHours != null && dateOfTvAiringIsolatedMinutes != null) {
            builder.timeOfTvAiring(dateOfTvAiringIsolatedHours, dateOfTvAiringIsolatedMinutes)
        }

        return builder.build()
    }

    private fun getAdsComscoreMetadata(comscoreContent: JasperComscoreContent, adContent: JasperAdContent): AdvertisementMetadata {
        val builder = AdvertisementMetadata.Builder()

        // Comscore advertisement media type codes
        val adsType = if (comscoreContent.mediaType == JasperComscoreMediaType.CONTENT_LIVE) {
            // Live content always uses this code, whatever the ad break position; for example, a
            // live mid-roll gets 221, while an on-demand mid-roll gets 212.
            221
        } else {
            when (adContent.adBreakOwnerType) {
                JasperAdBreakType.PRE_ROLL -> 211
                JasperAdBreakType.MID_ROLL -> 212
                JasperAdBreakType.POST_ROLL -> 213
                JasperAdBreakType.UNKNOWN -> 200
            }
        }

        builder.relatedContentMetadata(getComscoreContentMetadata(comscoreContent))
        builder.mediaType(adsType)
        builder.uniqueId(adContent.id)
        builder.length(adContent.durationInMs)
        // The title is optional and is left unset when null.
        adContent.title?.let { adTitle -> builder.title(adTitle) }
        builder.classifyAsAudioStream(false)

        return builder.build()
    }

    private fun setStartPosition(comscoreContent: JasperComscoreContent, positionInMs: Long) {
        // For live content with the live buffer enabled, the position is sent as a DVR window
        // offset using its absolute value, so -30000 becomes 30000; every other case, including
        // live content without the buffer, starts from the raw position.
        if (comscoreContent.mediaType == JasperComscoreMediaType.CONTENT_LIVE && comscoreContent.liveBufferEnabled) {
            stream.startFromDvrWindowOffset(abs(positionInMs))
        } else {
            stream.startFromPosition(positionInMs)
        }
    }

    private fun notifyPlay(comscoreContent: JasperComscoreContent, positionInMs: Long) {
        setStartPosition(comscoreContent, positionInMs)

        stream.notifyPlay()
    }
}
