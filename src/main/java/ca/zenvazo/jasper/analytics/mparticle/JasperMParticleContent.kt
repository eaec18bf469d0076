/*
 * Holds one content's description for an mParticle media session and turns it, and the player's
 * later events, into maps of string attributes. toMediaSessionStartAttributes combines the
 * content's fields with per-session values and the shelf position. The companion builds the
 * smaller maps for play, control changes, milestones, ad segments, keep-alives and ads, and its
 * constants keep shared keys spelled the same in every event. No state is kept; each call returns
 * a new map.
 */
package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.api.capi.models.JasperCapiBreak
import ca.zenvazo.jasper.telemetry.dispatchers.AdSegment
import ca.zenvazo.jasper.telemetry.dispatchers.Milestone
import ca.zenvazo.jasper.telemetry.listeners.JasperMParticleStreamType

/**
 * The content of an mParticle media session, and the attributes sent with its events (every
 * value as a string).
 */
data class JasperMParticleContent(
    val isAuthenticatedRequired: Boolean,
    val npAuthenticationResourceId: String,
    val npContentId: String,
    val streamId: String,
    val originalContentLanguage: String,
    val contentGenres: String,
    val contentCategory: String,
    val clientOwnerName: String,
    val contentDisplayTitle: String,
    val contentDestinationCode: String,
    val contentLengthMs: Long,
    val playbackLanguage: String,
    val programName: String,
    val episodeName: String,
    val episodeNum: Int,
    val seasonNum: Int,
    val brand: String,
    val brandVideoId: String,
    val brandVideoType: String,
    val mediaSessionStreamType: JasperMParticleStreamType,
    val playerSize: String,
    val drm: Boolean,
    val mediaSessionStreamFormat: String,
) {
    /**
     * contentTitle, contentId, durationInMs and streamType are read-only aliases of constructor
     * fields, not separate values.
     */
    val contentTitle: String get() = contentDisplayTitle

    val contentId: String get() = npContentId

    val durationInMs: Long get() = contentLengthMs

    val streamType: JasperMParticleStreamType get() = mediaSessionStreamType

    /**
     * The maps are joined with +, so a later map would win on a duplicate key. The shelf keys all
     * start with shelf_ and none of the earlier keys do, so nothing is overwritten.
     * multiplex_session_id is present only when the id is non-null. Booleans and numbers become
     * strings such as "true" or "3", and the stream type is its enum name in lower case.
     */
    fun toMediaSessionStartAttributes(
        profileId: String,
        mediaFormat: String,
        playerVersion: String,
        playType: String,
        multiplexSessionId: String?,
        shelfTrackData: JasperShelfTrackData,
    ): Map<String, String> = mapOf(
        "is_authenticated_required" to isAuthenticatedRequired.toString(),
        "np_authentication_resource_id" to npAuthenticationResourceId,
        "np_content_id" to npContentId,
        "stream_id" to streamId,
        "original_content_language" to originalContentLanguage,
        "content_genres" to contentGenres,
        "content_category" to contentCategory,
        "client_owner_name" to clientOwnerName,
        "content_display_title" to contentDisplayTitle,
        "content_destination_code" to contentDestinationCode,
        "content_length_ms" to contentLengthMs.toString(),
        "playback_language" to playbackLanguage,
        "program_name" to programName,
        "episode_name" to episodeName,
        "episode_num" to episodeNum.toString(),
        "season_num" to seasonNum.toString(),
        "brand" to brand,
        "brand_video_id" to brandVideoId,
        "brand_video_type" to brandVideoType,
        "media_session_stream_type" to mediaSessionStreamType.name.lowercase(),
        "media_session_stream_format" to mediaSessionStreamFormat,
        "player_size" to playerSize,
        "drm" to drm.toString(),
        "profile_id" to profileId,
        "media_format" to mediaFormat,
        "player_version" to playerVersion,
        PLAY_TYPE to playType,
    ) + listOfNotNull(multiplexSessionId?.let { "multiplex_session_id" to it }) + shelfTrackData.toAttributes()

    /**
     * Keys used by more than one builder are kept here so that every event spells them the same
     * way.
     */
    companion object {
        private const val PLAY_TYPE = "play_type"
        private const val MEDIA_SESSION_ID = "media_session_id"
        private const val CONTROL_NAME = "control_name"
        private const val CONTROL_VALUE = "control_value"
        private const val PLAYHEAD_POSITION = "playhead_position"
        private const val AD_BREAK_ID = "ad_break_id"

        fun getPlayAttributes(playType: String): Map<String, String> = mapOf(PLAY_TYPE to playType)

        // Every control change sends the session id, the control's name and its value under the
        // same three keys.
        private fun controlChange(sessionId: String, control: String, value: String) =
            mapOf(MEDIA_SESSION_ID to sessionId, CONTROL_NAME to control, CONTROL_VALUE to value)

        // A true flag gives "on" and false gives "off"; the closed caption and fullscreen builders
        // follow the same rule.
        fun getMuteControlChangeAttributes(sessionId: String, muted: Boolean): Map<String, String> =
            controlChange(sessionId, "mute", if (muted) "on" else "off")

        fun getClosedCaptionControlChangeAttributes(sessionId: String, enabled: Boolean): Map<String, String> =
            controlChange(sessionId, "closed_captions", if (enabled) "on" else "off")

        fun getFullscreenControlChangeAttributes(sessionId: String, isFullscreen: Boolean): Map<String, String> =
            controlChange(sessionId, "fullscreen", if (isFullscreen) "on" else "off")

        // The value is the break type's enum name in lower case.
        fun getSkipBreakControlChangeAttributes(sessionId: String, breakType: JasperCapiBreak.Type): Map<String, String> =
            controlChange(sessionId, "skip_break", breakType.name.lowercase())

        // The value is always "changed"; which track was chosen is not sent.
        fun getAudioTrackControlChangeAttributes(sessionId: String): Map<String, String> =
            controlChange(sessionId, "audio_track", "changed")

        // The milestone key carries the threshold's percentage value as a string. The shelf
        // attributes are appended, so milestones carry the same shelf position as the session
        // start.
        fun getMilestoneReachedAttributes(
            milestone: Milestone,
            sessionId: String,
            positionInMs: Long,
            profileId: String,
            platformId: String,
            contentId: String,
            mediaId: String,
            playbackLanguage: String,
            shelfTrackData: JasperShelfTrackData,
        ): Map<String, String> = mapOf(
            "milestone" to milestone.threshold.percentageValue.toString(),
            MEDIA_SESSION_ID to sessionId,
            PLAYHEAD_POSITION to positionInMs.toString(),
            "profile_id" to profileId,
            "platform_id" to platformId,
            "content_id" to contentId,
            "media_id" to mediaId,
            "playback_language" to playbackLanguage,
        ) + shelfTrackData.toAttributes()

        // Unlike the other playback events, no media session id is included here: only the
        // segment's index, title, total duration and the playhead.
        fun getSegmentCompletedAttributes(segment: AdSegment, positionInMs: Long): Map<String, String> = mapOf(
            "segment_index" to segment.index.toString(),
            "segment_title" to segment.title,
            "segment_duration" to segment.totalDurationInMs.toString(),
            PLAYHEAD_POSITION to positionInMs.toString(),
        )

        // Sends the session id and the current playhead in milliseconds, both as strings.
        fun getKeepAliveAttributes(sessionId: String, positionInMs: Long): Map<String, String> = mapOf(
            MEDIA_SESSION_ID to sessionId,
            PLAYHEAD_POSITION to positionInMs.toString(),
        )

        // Ad events share the break id key with getAdEndedAttributes, which adds the ad's own id.
        fun getAdDefaultAttributes(adBreakId: String): Map<String, String> = mapOf(AD_BREAK_ID to adBreakId)

        fun getAdEndedAttributes(id: String, adBreakId: String): Map<String, String> =
            mapOf("ad_id" to id, AD_BREAK_ID to adBreakId)
    }
}
