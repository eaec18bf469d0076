/*
 * Turns the player's and ad SDK's analytics events into mParticle media session calls and custom
 * media events. onEventPosted sends each event name to a handler, and each handler reads its
 * values from the event Bundle, converting seconds to milliseconds where needed. A media session
 * and a milestone tracker are created on "video_player_created", and a segment tracker only for
 * on-demand streams; the trackers report back through the listener callbacks. The handlers share
 * the session, the seeking and up-next flags and the current ad break id, so
 * "video_player_created" must come before other session events, and "ad_content_pause" must come
 * before ad start, end or click.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

import android.os.Bundle
import android.view.View

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.capi.CapiBreakType

import com.google.ads.interactivemedia.v3.api.AdsManager
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaSegment
import com.mparticle.media.events.Options

import java.util.Locale
import java.util.UUID

/**
 * Acts as the analytics plugin and as the listener for its own segment and milestone trackers, and
 * receives IMA ads manager changes so ad cue points reach the segment tracker.
 */
internal class MParticleAnalyticsComponent : AnalyticsComponent, SegmentTrackerListener,
    MilestoneTrackerListener, AnalyticsManager.ImaMetricsListener {
    /**
     * Every name here has a matching branch in onEventPosted.
     */
    override fun getSupportedEvents(): List<String> =
        listOf(
            "video_player_created",
            "video_player_destroyed",

            "video_player_state_playing",
            "video_player_state_paused",
            "video_player_state_ended",

            "video_player_start_scrub",
            "video_player_stop_scrub",
            "video_player_forward",
            "video_player_rewind",

            "video_player_heartbeat",
            "video_player_up_next",

            "ad_start",
            "ad_complete",

            "ad_clicked",
            "ad_content_pause",
            "ad_content_resume",

            "control_break_click"
        )

    /**
     * Read once when the component is built, so if it is null then, every event is ignored for
     * this component's whole life.
     */
    private val mParticle: MParticle? = MParticle.getInstance()
    /**
     * Set between start and stop scrub only; forward and rewind log their seek pair at once and
     * leave it false.
     */
    private var currentlySeeking: Boolean = false
    /**
     * Set by "video_player_up_next" and reset when the next session's start attributes are built,
     * so it affects one session start only.
     */
    private var isNextContentTriggeredByUpNext: Boolean = false
    /**
     * Null for live streams, so every segment call is skipped for them.
     */
    private var segmentTracker: SegmentTracker? = null
    /**
     * Assigned only on "video_player_created"; any handler that uses it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaSession: MediaSession
    /**
     * Replaced with a new random id at each ad break start and reused by ad start, end and click
     * until the next break.
     */
    private lateinit var currentAdBreakId: String

    /**
     * Rebuilt for each new session with that content's duration; heartbeats before the first
     * session throw because it is lateinit.
     */
    private lateinit var milestoneTracker: MilestoneTracker

    /**
     * Names not handled in the when are dropped silently, and no event is handled when the
     * mParticle instance is null.
     */
    override fun onEventPosted(event: AnalyticsEvent) {
        if (!isTrackingActive()) {
            return
        }

        when (event.name) {
            "video_player_created" -> createAndStartMediaSession(event.bundle)
            "video_player_destroyed" -> stopMediaSession(event.bundle)

            "video_player_state_playing" -> logPlay(event.bundle)
            "video_player_state_paused" -> logPause(event.bundle)
            "video_player_state_ended" -> logEndContent(event.bundle)

            "video_player_up_next" -> isNextContentTriggeredByUpNext = true

            "video_player_start_scrub" -> logSeekStart(event.bundle)
            "video_player_stop_scrub" -> logSeekEnd(event.bundle)
            "video_player_forward" -> logForward(event.bundle)
            "video_player_rewind" -> logRewind(event.bundle)

            "video_player_heartbeat" -> onPlayerHeartbeat(event.bundle)

            "ad_content_pause" -> logAdBreakStart(event.bundle)
            "ad_content_resume" -> logAdBreakEnd(event.bundle)

            "ad_start" -> logAdStart(event.bundle)
            "ad_complete" -> logAdEnd(event.bundle)
            "ad_clicked" -> logAdClick(event.bundle)

            "control_break_click" -> logBreakClick(event.bundle)
        }
    }

    /**
     * Builds the session, logs its start with the full attribute map, and then replaces both
     * trackers, so state left over from the previous content does not carry into the new one.
     */
    private fun createAndStartMediaSession(bundle: Bundle) {
        val title = getContentTitle(bundle)
        val durationInMillis = getContentDurationInMillis(bundle)
        val streamType = getStreamType(bundle)

        mediaSession = MediaSession
            .builder(mParticle)
            .contentType("Video")
            .duration(durationInMillis)
            .mediaContentId(getContentId(bundle))
            .title(title)
            .streamType(streamType)
            .logMediaEvents(true)
            .logMPEvents(true)
            .mediaContentCompleteLimit(MEDIA_CONTENT_COMPLETE_LIMIT)
            .build().also {
                // The start attributes are built here, after the session exists, and building them
                // clears the up-next flag.
                val options = Options(
                    attributes = buildMediaSessionStartAttributes(bundle)
                )
                it.logMediaSessionStart(options)
            }

        // Segments are tracked only for on-demand content; a live session sets the tracker to null
        // so the previous content's tracker cannot receive positions.
        if (streamType == "OnDemand") {
            segmentTracker = SegmentTracker(title, durationInMillis, this@MParticleAnalyticsComponent)
        } else {
            segmentTracker = null
        }

        // Gets the duration in milliseconds; for example, a "duration" of 1800 becomes 1_800_000.
        milestoneTracker = MilestoneTracker(durationInMillis, this@MParticleAnalyticsComponent)
    }

    /**
     * Ends the session at the current playhead but keeps the session object, so later events still
     * reach it until the next "video_player_created".
     */
    private fun stopMediaSession(bundle: Bundle) {
        val playheadPositionInMillis = getPlayHeadPositionInMillis(bundle)
        mediaSession.logMediaSessionEnd(buildPlayheadPositionOptions(playheadPositionInMillis))
    }

    /**
     * Logs play with the playhead and a play type, which is "play from start" when "is_first_play"
     * is true and "resume from pause" otherwise.
     */
    private fun logPlay(bundle: Bundle) {
        val playheadPositionInMillis = getPlayHeadPositionInMillis(bundle)
        val options = Options(
            attributes = mapOf(
                ATTRIBUTE_PLAYHEAD_POSITION to playheadPositionInMillis.toString(),
                ATTRIBUTE_PLAY_TYPE to getPlayType(bundle)
            )
        )

        // Segment tracking begins only on the first play, at its playhead; later plays after
        // pauses do not restart it.
        if (isFirstPlay(bundle)) {
            segmentTracker?.startPlaying(playheadPositionInMillis)
        }
        mediaSession.logPlay(options)
    }

    private fun logPause(bundle: Bundle) {
        val playheadPositionInMillis = getPlayHeadPositionInMillis(bundle)
        mediaSession.logPause(buildPlayheadPositionOptions(playheadPositionInMillis))
    }

    private fun logEndContent(bundle: Bundle) {
        segmentTracker?.endPlaying()

        val playheadPositionInMillis = getPlayHeadPositionInMillis(bundle)
        mediaSession.logMediaContentEnd(buildPlayheadPositionOptions(playheadPositionInMillis))
    }

    /**
     * A scrub is logged as a pause followed by a seek start at the same position, and later
     * heartbeats are ignored until the scrub stops.
     */
    private fun logSeekStart(bundle: Bundle) {
        currentlySeeking = true
        logPause(bundle)
        mediaSession.logSeekStart(getPlayHeadPositionInMillis(bundle))
    }

    /**
     * Clears the seeking flag, so the next heartbeat moves the trackers forward again.
     */
    private fun logSeekEnd(bundle: Bundle) {
        currentlySeeking = false
        mediaSession.logSeekEnd(getPlayHeadPositionInMillis(bundle))
    }

    /**
     * Logged as an immediate seek pair; for example, a playhead of 60_000 ms with "forward in
     * seconds" 10 ends at 70_000, or at 65_000 if the duration is 65 s.
     */
    private fun logForward(bundle: Bundle) {
        val playheadPositionInMillis = getPlayHeadPositionInMillis(bundle)
        val forwardIntervalInMillis = bundle.getInt("forward in seconds", DEFAULT_EMPTY_INT_VALUE) * MILLIS_IN_SEC
        mediaSession.logSeekStart(playheadPositionInMillis)
        mediaSession.logSeekEnd((playheadPositionInMillis + forwardIntervalInMillis).coerceAtMost(getContentDurationInMillis(bundle)))
    }

    /**
     * For example, a playhead of 5_000 ms with "rewind in seconds" 10 gives -5_000, which is
     * raised to 0.
     */
    private fun logRewind(bundle: Bundle) {
        val playheadPositionInMillis = getPlayHeadPositionInMillis(bundle)
        val rewindIntervalInMillis = bundle.getInt("rewind in seconds", DEFAULT_EMPTY_INT_VALUE) * MILLIS_IN_SEC
        mediaSession.logSeekStart(playheadPositionInMillis)
        mediaSession.logSeekEnd((playheadPositionInMillis - rewindIntervalInMillis).coerceAtLeast(0))
    }

    /**
     * While scrubbing, no position is passed on, so milestones and segments are not triggered by
     * the positions seen mid-scrub.
     */
    private fun onPlayerHeartbeat(bundle: Bundle) {
        val playheadPositionInMillis = if (currentlySeeking) null else getPlayHeadPositionInMillis(bundle)
        playheadPositionInMillis?.let {
            segmentTracker?.updatePosition(it)
            milestoneTracker.updatePosition(it)
        }
    }

    /**
     * Only recap and intro skips are logged; any other or missing "break_type" returns before an
     * event is built.
     */
    private fun logBreakClick(bundle: Bundle) {
        val breakType = getBreakType(bundle) ?: return
        val options = Options(
            attributes = mapOf(
                ATTRIBUTE_CONTROL_CHANGE_CONTROL to breakType,
                ATTRIBUTE_CONTROL_CHANGE_VALUE to true.toString()
            )
        )

        // Built against the session but sent as a plain mParticle event through toMPEvent, not
        // through a session log method.
        MediaEvent(mediaSession, EVENT_PLAYER_CONTROL_CHANGE, options = options)
            .run { mParticle?.logEvent(this.toMPEvent()) }
    }

    /**
     * Carries the ad id and the current ad break id, so it needs an ad break to have started
     * first.
     */
    private fun logAdClick(bundle: Bundle) {
        val options = buildAdOptions(bundle)
        MediaEvent(mediaSession, EVENT_AD_CLICK, options = options)
            .run { mParticle?.logEvent(this.toMPEvent()) }
    }

    /**
     * Called back by the segment tracker; the segment's own playhead, not the last event's, is
     * attached to the start.
     */
    override fun onSegmentStarted(segment: Segment) {
        val mediaSegment = MediaSegment()
        mediaSegment.duration = segment.getDurationInMillis()
        mediaSegment.title = segment.title
        mediaSegment.index = segment.index
        mediaSession.logSegmentStart(
            mediaSegment,
            buildPlayheadPositionOptions(segment.playheadPositionInMillis)
        )
    }

    /**
     * Sends index, duration and playhead as string attributes on the segment end, because the end
     * call takes only options.
     */
    override fun onSegmentCompleted(segment: Segment) {
        val options = Options(
            attributes = mapOf(
                ATTRIBUTE_PLAYHEAD_POSITION to segment.playheadPositionInMillis.toString(),
                ATTRIBUTE_SEGMENT_INDEX to segment.index.toString(),
                ATTRIBUTE_SEGMENT_DURATION to segment.getDurationInMillis().toString()
            )
        )
        mediaSession.logSegmentEnd(options)
    }

    /**
     * Links the ad to the break started most recently through the shared break id.
     */
    private fun logAdStart(bundle: Bundle) {
        val options = Options(
            attributes = mapOf(
                ATTRIBUTE_AD_BREAK_ID to currentAdBreakId
            )
        )
        mediaSession.logAdStart(buildMediaAd(bundle), options)
    }

    private fun logAdEnd(bundle: Bundle) {
        mediaSession.logAdEnd(buildAdOptions(bundle))
    }

    /**
     * A fresh UUID per break lets the break start, its ads and its end be joined later.
     */
    private fun logAdBreakStart(bundle: Bundle) {
        currentAdBreakId = UUID.randomUUID().toString()
        val mediaAdBreak = MediaAdBreak()
        mediaAdBreak.id = currentAdBreakId
        // Seconds are turned into milliseconds as a Double and then truncated; for example, 30.5 s
        // gives 30500.
        mediaAdBreak.duration = getAdBreakDurationInMillis(bundle).toLong()
        mediaSession.logAdBreakStart(mediaAdBreak)
    }

    /**
     * Reads the duration again from this event's bundle rather than reusing the value from the
     * break start.
     */
    private fun logAdBreakEnd(bundle: Bundle) {
        val mediaAdBreak = Options(
            attributes = mapOf(
                ATTRIBUTE_AD_BREAK_ID to currentAdBreakId,
                ATTRIBUTE_AD_BREAK_DURATION to getAdBreakDurationInMillis(bundle).toString()
            )
        )
        mediaSession.logAdBreakEnd(mediaAdBreak)
    }

    /**
     * Called back by the milestone tracker and logged as a custom "Playhead Milestone" event with
     * the percentage and playhead as strings.
     */
    override fun onMilestoneReached(milestone: Milestone, playheadPositionInMillis: Long) {
        val options = Options(
            attributes = mapOf(
                ATTRIBUTE_MILESTONE to milestone.percentage.toString(),
                ATTRIBUTE_PLAYHEAD_POSITION to playheadPositionInMillis.toString()
            )
        )

        MediaEvent(mediaSession, EVENT_PLAYHEAD_MILESTONE, options = options)
            .run { mParticle?.logEvent(this.toMPEvent()) }
    }

    /**
     * Shared by ad end and ad click; a missing "ad_id" becomes an empty string.
     */
    private fun buildAdOptions(bundle: Bundle): Options {
        return Options(
            attributes = mapOf(
                ATTRIBUTE_AD_CONTENT_ID to bundle.getString("ad_id", DEFAULT_EMPTY_STRING_VALUE),
                ATTRIBUTE_AD_BREAK_ID to currentAdBreakId
            )
        )
    }

    /**
     * Fills the ad object that logAdStart sends; missing strings become empty.
     */
    private fun buildMediaAd(bundle: Bundle): MediaAd {
        val mediaAd = MediaAd()
        mediaAd.id = bundle.getString("ad_id", DEFAULT_EMPTY_STRING_VALUE)
        mediaAd.title = bundle.getString("ad_title", DEFAULT_EMPTY_STRING_VALUE)

        // The Double is truncated, so 15.7 becomes 15; no unit conversion is applied here.
        mediaAd.duration = bundle.getDouble("ad_duration", DEFAULT_EMPTY_DOUBLE_VALUE).toLong()

        // Zero-based, derived from "segmentsNumber".
        mediaAd.position = getAdPosition(bundle)
        mediaAd.advertiser = bundle.getString("ad_advertiser_name", DEFAULT_EMPTY_STRING_VALUE)

        mediaAd.placement = getAdRollValue(bundle)

        return mediaAd
    }

    /**
     * Used by pause, content end, session end and segment start, which all carry only the
     * playhead.
     */
    private fun buildPlayheadPositionOptions(playheadPosition: Long): Options {
        return Options(
            attributes = mapOf(
                ATTRIBUTE_PLAYHEAD_POSITION to playheadPosition.toString()
            )
        )
    }

    // The up-next flag only applies to the session being started, so it is cleared once read.
    private fun buildMediaSessionStartAttributes(bundle: Bundle) =
        getMediaSessionPlayType(bundle).let { mediaSessionPlayType ->
            isNextContentTriggeredByUpNext = false
            // Missing numbers turn into "0" and missing strings into "", and both the show and
            // media name attributes take "show_name".
            mapOf(
                ATTRIBUTE_CONTENT_OWNER to bundle.getString("originator", DEFAULT_EMPTY_STRING_VALUE),
                ATTRIBUTE_CONTENT_DESTINATION_CODE to bundle.getString("destination", DEFAULT_EMPTY_STRING_VALUE),
                ATTRIBUTE_PLATFORM_ID to PLATFORM_ID,
                ATTRIBUTE_CONTENT_REVSHARE to bundle.getString("revshare omniture", DEFAULT_EMPTY_STRING_VALUE),

                ATTRIBUTE_DURATION to getContentDurationInMillis(bundle).toString(),
                ATTRIBUTE_CONTENT_DEFAULT_LANGUAGE to getContentDefaultLanguage(bundle),
                ATTRIBUTE_PLAYBACK_LANGUAGE to getPlaybackLanguage(bundle),

                ATTRIBUTE_CONTENT_GENRE to bundle.getString("genre", DEFAULT_EMPTY_STRING_VALUE),
                ATTRIBUTE_CONTENT_SHOW to getContentShowName(bundle),
                ATTRIBUTE_CONTENT_EPISODE_NAME to bundle.getString("episode_name", DEFAULT_EMPTY_STRING_VALUE),
                ATTRIBUTE_CONTENT_EPISODE to bundle.getInt("episode_no", DEFAULT_EMPTY_INT_VALUE).toString(),
                ATTRIBUTE_CONTENT_SEASON to bundle.getInt("season_no", DEFAULT_EMPTY_INT_VALUE).toString(),
                ATTRIBUTE_CONTENT_ASSET_TYPE to bundle.getString("media_type", DEFAULT_EMPTY_STRING_VALUE),
                ATTRIBUTE_MEDIA_TYPE to bundle.getString("capi_media_type", DEFAULT_EMPTY_STRING_VALUE),

                ATTRIBUTE_CONTENT_MEDIA_ID to bundle.getInt("media_id", DEFAULT_EMPTY_INT_VALUE).toString(),
                ATTRIBUTE_CONTENT_ID to getContentId(bundle),
                ATTRIBUTE_MEDIA_NAME to getContentShowName(bundle),

                ATTRIBUTE_PLAYHEAD_POSITION to getPlayHeadPositionInMillis(bundle).toString(),
                ATTRIBUTE_PLAYER_INITIAL_RESOLUTION to bundle.getString("player_resolution", DEFAULT_EMPTY_STRING_VALUE),
                ATTRIBUTE_MEDIA_SESSION_STREAM_FORMAT to ANDROID_DEFAULT_MEDIA_SESSION_STREAM_FORMAT,
                ATTRIBUTE_MEDIA_SESSION_STREAM_TYPE to ANDROID_DEFAULT_MEDIA_SESSION_STREAM_TYPE,
                ATTRIBUTE_PLAYER_NAME to VIDEO_PLAYER_NAME,

                ATTRIBUTE_PLAYER_LOCATION_ON_PAGE to UNUSED_ATTRIBUTE_VALUE,
                ATTRIBUTE_PLAYER_PAGE to UNUSED_ATTRIBUTE_VALUE,
                ATTRIBUTE_MULTIPLEX_SESSION_ID to UNUSED_ATTRIBUTE_VALUE,
                ATTRIBUTE_CONTENT_NETWORK to UNUSED_ATTRIBUTE_VALUE,
                ATTRIBUTE_MEDIA_SESSION_PLAY_TYPE to mediaSessionPlayType,
                ATTRIBUTE_IS_PLAYED_FROM_DOWNLOAD to bundle.getBoolean("is_offline_player").toString()
            )
        }

    /**
     * Depends only on the instance captured at construction, so the answer never changes for one
     * component.
     */
    private fun isTrackingActive(): Boolean {
        return mParticle != null
    }

    private fun getContentId(bundle: Bundle): String {
        return bundle.getString("video_id", DEFAULT_EMPTY_STRING_VALUE)
    }

    /**
     * A missing "duration" gives 0.
     */
    private fun getContentDurationInMillis(bundle: Bundle): Long {
        return bundle.getLong("duration", DEFAULT_EMPTY_LONG_VALUE) * MILLIS_IN_SEC
    }

    private fun getContentTitle(bundle: Bundle): String {
        return bundle.getString("title", DEFAULT_EMPTY_STRING_VALUE)
    }

    private fun getContentShowName(bundle: Bundle): String {
        return bundle.getString("show_name", DEFAULT_EMPTY_STRING_VALUE)
    }

    /**
     * Only "is_live" decides the type; a missing key counts as on-demand.
     */
    private fun getStreamType(bundle: Bundle): String {
        val isLive = bundle.getBoolean("is_live")
        return if (isLive) {
            "LiveStream"
        } else {
            "OnDemand"
        }
    }

    private fun getStartPositionInMillis(bundle: Bundle): Long {
        return bundle.getLong("start_position", DEFAULT_EMPTY_LONG_VALUE) * MILLIS_IN_SEC
    }

    /**
     * Uses the same flag as isFirstPlay, so the play type and the start of segment tracking always
     * agree.
     */
    private fun getPlayType(bundle: Bundle): String {
        return if (bundle.getBoolean("is_first_play")) {
            PLAY_TYPE_PLAY_FROM_START
        } else {
            PLAY_TYPE_RESUME_FROM_PAUSE
        }
    }

    /**
     * Kept as a Double so fractional seconds survive the conversion; callers choose between toLong
     * and toString.
     */
    private fun getAdBreakDurationInMillis(bundle: Bundle): Double {
        return bundle.getDouble("ad_break_duration", DEFAULT_EMPTY_DOUBLE_VALUE) * MILLIS_IN_SEC
    }

    private fun isFirstPlay(bundle: Bundle): Boolean {
        return bundle.getBoolean("is_first_play")
    }

    // Falls back to the start position while no playback time has elapsed.
    private fun getPlayHeadPositionInMillis(bundle: Bundle): Long {
        // For example, an elapsed time of 0 with a "start_position" of 120 gives 120_000; an
        // elapsed time of 3 gives 3_000 and the start position is ignored.
        return (bundle.getLong("elapsed_time", DEFAULT_EMPTY_LONG_VALUE) * MILLIS_IN_SEC)
            .takeIf { it > 0 } ?: getStartPositionInMillis(bundle)
    }

    /**
     * Maps the bundle's roll names to hyphenated placement values; a missing or unknown roll
     * becomes "other".
     */
    private fun getAdRollValue(bundle: Bundle) =
        when (bundle.getString("roll")) {
            "post_roll" -> ADS_PLACEMENT_POST_ROLL_VALUE
            "pre_roll" -> ADS_PLACEMENT_PRE_ROLL_VALUE
            "mid_roll" -> ADS_PLACEMENT_MID_ROLL_VALUE
            else -> ADS_PLACEMENT_OTHER_VALUE
        }

    /**
     * The serialized value is compared with the enum constants; a missing key or any other type
     * gives null.
     */
    private fun getBreakType(bundle: Bundle): String? {
        return when (bundle.getSerializable("break_type")) {
            CapiBreakType.RECAP -> CONTROL_CHANGE_SKIP_RECAP_VALUE
            CapiBreakType.INTRO -> CONTROL_CHANGE_SKIP_INTRO_VALUE
            else -> null
        }
    }

    /**
     * "segmentsNumber" is one-based; a missing key gives 1 and so position 0, and 3 gives 2.
     */
    private fun getAdPosition(bundle: Bundle): Int {
        return bundle.getInt("segmentsNumber", 1) - 1
    }

    /**
     * Up-next takes priority over a bookmark, so a next item started from up-next with a saved
     * start position still reports "up next".
     */
    private fun getMediaSessionPlayType(bundle: Bundle): String {
        return when {
            isNextContentTriggeredByUpNext -> PLAY_TYPE_UP_NEXT
            getStartPositionInMillis(bundle) > 0 -> PLAY_TYPE_RESUME_FROM_BOOKMARK
            else -> PLAY_TYPE_PLAY_FROM_START
        }
    }

    /**
     * Maps a language name to an uppercased code; for example, "french" becomes "FR", and anything
     * else becomes empty.
     */
    private fun getContentDefaultLanguage(bundle: Bundle): String {
        return when (bundle.getString("videoLanguage")) {
            LANGUAGE_FRENCH -> LANGUAGE_FRENCH_CODE.uppercase(Locale.getDefault())
            LANGUAGE_ENGLISH -> LANGUAGE_ENGLISH_CODE.uppercase(Locale.getDefault())
            else -> DEFAULT_EMPTY_STRING_VALUE
        }
    }

    /**
     * Maps the other way, from a code to a lowercase name; for example, "en" becomes "english",
     * and any other value becomes empty.
     */
    private fun getPlaybackLanguage(bundle: Bundle): String {
        return when (bundle.getString("playback_language")) {
            LANGUAGE_FRENCH_CODE -> LANGUAGE_FRENCH
            LANGUAGE_ENGLISH_CODE -> LANGUAGE_ENGLISH
            else -> DEFAULT_EMPTY_STRING_VALUE
        }
    }

    /**
     * A null manager, null cue points or a missing segment tracker, as for live content, leaves
     * the cue points unset.
     */
    override fun onManagerChanged(manager: AdsManager?, view: View?) {
        manager?.adCuePoints?.let { adCuePoints ->
            segmentTracker?.setCuePoints(adCuePoints)
        }
    }

    companion object {
        /**
         * An Int, so multiplying it by the Int bundle values in forward and rewind stays in Int
         * before being added to a Long playhead.
         */
        private const val MILLIS_IN_SEC = 1000

        /**
         * Fallbacks for missing bundle keys, so missing data shows up as empty or zero attributes
         * and not as absent ones.
         */
        private const val DEFAULT_EMPTY_STRING_VALUE = ""
        private const val DEFAULT_EMPTY_LONG_VALUE = 0L
        private const val DEFAULT_EMPTY_INT_VALUE = 0
        private const val DEFAULT_EMPTY_DOUBLE_VALUE = 0.0

        private const val VIDEO_PLAYER_NAME = "VidiAndroid"
        private const val PLATFORM_ID = "android"
        private const val LANGUAGE_FRENCH = "french"
        private const val LANGUAGE_ENGLISH = "english"
        private const val LANGUAGE_FRENCH_CODE = "fr"
        private const val LANGUAGE_ENGLISH_CODE = "en"
        private const val ATTRIBUTE_CONTENT_OWNER = "content_owner"
        private const val ATTRIBUTE_CONTENT_DESTINATION_CODE = "content_destination_code"
        private const val ATTRIBUTE_PLATFORM_ID = "platform_id"
        private const val ATTRIBUTE_CONTENT_REVSHARE = "content_revshare"
        private const val ATTRIBUTE_DURATION = "duration"
        private const val ATTRIBUTE_CONTENT_DEFAULT_LANGUAGE = "content_default_language"
        private const val ATTRIBUTE_PLAYBACK_LANGUAGE = "playback_language"
        private const val ATTRIBUTE_CONTENT_GENRE = "content_genre"
        private const val ATTRIBUTE_CONTENT_SHOW = "content_show"
        private const val ATTRIBUTE_CONTENT_EPISODE = "content_episode"
        private const val ATTRIBUTE_CONTENT_EPISODE_NAME = "content_episode_name"
        private const val ATTRIBUTE_CONTENT_SEASON = "content_season"
        private const val ATTRIBUTE_CONTENT_ASSET_TYPE = "content_asset_type"
        private const val ATTRIBUTE_MEDIA_TYPE = "media_type"
        private const val ATTRIBUTE_MEDIA_SESSION_STREAM_FORMAT = "media_session_stream_format"
        private const val ATTRIBUTE_MEDIA_SESSION_STREAM_TYPE = "media_session_stream_type"
        private const val ANDROID_DEFAULT_MEDIA_SESSION_STREAM_FORMAT = "DASH"
        private const val ANDROID_DEFAULT_MEDIA_SESSION_STREAM_TYPE = "MP4"
        private const val ATTRIBUTE_PLAYER_NAME = "player_name"

        private const val ATTRIBUTE_PLAYHEAD_POSITION = "playhead_position"
        private const val ATTRIBUTE_CONTENT_MEDIA_ID = "content_media_id"
        private const val ATTRIBUTE_CONTENT_ID = "content_id"
        private const val ATTRIBUTE_MEDIA_NAME = "media_name"
        private const val ATTRIBUTE_PLAYER_INITIAL_RESOLUTION = "player_initial_resolution"
        private const val ATTRIBUTE_SEGMENT_INDEX = "segment_index"
        private const val ATTRIBUTE_SEGMENT_DURATION = "segment_duration"

        private const val ATTRIBUTE_AD_CONTENT_ID = "ad_content_id"
        private const val ATTRIBUTE_AD_BREAK_ID = "ad_break_id"
        private const val ATTRIBUTE_AD_BREAK_DURATION = "ad_break_duration"

        private const val ATTRIBUTE_CONTROL_CHANGE_CONTROL = "control"
        private const val ATTRIBUTE_CONTROL_CHANGE_VALUE = "value"

        private const val ATTRIBUTE_MEDIA_SESSION_PLAY_TYPE = "media_session_play_type"

        private const val ATTRIBUTE_PLAY_TYPE = "play_type"
        private const val PLAY_TYPE_PLAY_FROM_START = "play from start"
        private const val PLAY_TYPE_RESUME_FROM_PAUSE = "resume from pause"
        private const val PLAY_TYPE_RESUME_FROM_BOOKMARK = "resume from bookmark"
        private const val PLAY_TYPE_UP_NEXT = "up next"

        private const val ATTRIBUTE_CONTENT_NETWORK = "content_network"

        private const val ATTRIBUTE_PLAYER_LOCATION_ON_PAGE = "player_location_on_page"
        private const val ATTRIBUTE_PLAYER_PAGE = "player_page"
        private const val ATTRIBUTE_MULTIPLEX_SESSION_ID = "multiplex_session_id"

        /**
         * The four attributes that use it are always sent, with this constant as their value.
         */
        private const val UNUSED_ATTRIBUTE_VALUE = ""

        private const val EVENT_PLAYHEAD_MILESTONE = "Playhead Milestone"
        private const val EVENT_AD_CLICK = "Ad Click"
        private const val EVENT_PLAYER_CONTROL_CHANGE = "Player Control Change"

        private const val ATTRIBUTE_MILESTONE = "milestone"
        private const val CONTROL_CHANGE_SKIP_RECAP_VALUE = "skip recap"
        private const val CONTROL_CHANGE_SKIP_INTRO_VALUE = "skip intro"

        private const val ATTRIBUTE_IS_PLAYED_FROM_DOWNLOAD = "is_played_from_download"

        /**
         * Passed unchanged to the session builder's mediaContentCompleteLimit.
         */
        private const val MEDIA_CONTENT_COMPLETE_LIMIT = 85
        private const val ADS_PLACEMENT_MID_ROLL_VALUE = "mid-roll"
        private const val ADS_PLACEMENT_OTHER_VALUE = "other"
        private const val ADS_PLACEMENT_POST_ROLL_VALUE = "post-roll"
        private const val ADS_PLACEMENT_PRE_ROLL_VALUE = "pre-roll"
    }
}
