/*
 * Holds one media session's metrics and turns them, with the current playback position and player
 * state, into a flat string map for a "Media Session Pulse" event. toPulseAttributes converts
 * every field to text and leaves out the profile and smart ids when they are null. It also adds a
 * player-state label, which mapJasperPlayerStateToPulsePlayerState picks from the Jasper state and
 * whether picture-in-picture is active. The class keeps no mutable state, and callers pass the
 * position and state on each call, so one instance can build many pulses.
 */
package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.player.JasperPlayerState

/**
 * As a data class, equality and copy cover every constructor field; profileId and smartId are the
 * only optional ones and default to null.
 */
data class JasperMParticleMediaSession(
    val streamType: String,
    val contentType: String,
    val contentDuration: Long,
    val mediaSessionAdObjects: String,
    val mediaSessionAdTotal: Int,
    val mediaAdTimeSpentRate: Float,
    val mediaTotalAdTimeSpent: Int,
    val mediaSessionSegmentTotal: Int,
    val mediaContentComplete: Boolean,
    val mediaContentTimeSpent: Int,
    val mediaTimeSpent: Double,
    val mediaSessionEndTime: Double,
    val mediaSessionStartTime: Double,
    val contentTitle: String,
    val contentId: String,
    val mediaSessionId: String,
    val platformId: String,
    val profileId: String? = null,
    val smartId: String? = null,
) {
    /**
     * The attribute keys are public so other code can read entries from the produced map by name,
     * while the player-state labels stay private to the mapping below.
     */
    companion object {
        const val ATTRIBUTE_CONTENT_DURATION = "content_duration"
        const val ATTRIBUTE_CONTENT_ID = "content_id"
        const val ATTRIBUTE_CONTENT_TITLE = "content_title"
        const val ATTRIBUTE_CONTENT_TYPE = "content_type"
        const val ATTRIBUTE_MEDIA_AD_TIME_SPENT_RATE = "media_ad_time_spent_rate"
        const val ATTRIBUTE_MEDIA_CONTENT_COMPLETE = "media_content_complete"
        const val ATTRIBUTE_MEDIA_CONTENT_TIME_SPENT = "media_content_time_spent"
        const val ATTRIBUTE_MEDIA_SESSION_AD_OBJECTS = "media_session_ad_objects"
        const val ATTRIBUTE_MEDIA_SESSION_AD_TOTAL = "media_session_ad_total"
        const val ATTRIBUTE_MEDIA_SESSION_END_TIME = "media_session_end_time"
        const val ATTRIBUTE_MEDIA_SESSION_ID = "media_session_id"
        const val ATTRIBUTE_MEDIA_SESSION_SEGMENT_TOTAL = "media_session_segment_total"
        const val ATTRIBUTE_MEDIA_SESSION_START_TIME = "media_session_start_time"
        const val ATTRIBUTE_MEDIA_TIME_SPENT = "media_time_spent"
        const val ATTRIBUTE_MEDIA_TOTAL_AD_TIME_SPENT = "media_total_ad_time_spent"
        const val ATTRIBUTE_PLATFORM_ID = "platform_id"
        const val ATTRIBUTE_PLAYER_STATE = "player_state"
        const val ATTRIBUTE_PLAYHEAD_POSITION = "playhead_position"
        const val ATTRIBUTE_PROFILE_ID = "profile_id"
        const val ATTRIBUTE_SMART_ID = "smart_id"
        const val ATTRIBUTE_STREAM_TYPE = "stream_type"

        /**
         * Only the event name is defined here; sending the event with these attributes is up to
         * the caller.
         */
        const val EVENT_NAME_MEDIA_PULSE = "Media Session Pulse"

        /**
         * Each plain label has a "PIP "-prefixed twin used when picture-in-picture is active.
         */
        private const val PULSE_PLAYER_STATE_AD_PAUSE = "ad pause"
        private const val PULSE_PLAYER_STATE_AD_PLAY = "ad play"
        private const val PULSE_PLAYER_STATE_BUFFER = "buffer"
        private const val PULSE_PLAYER_STATE_PAUSE = "pause"
        private const val PULSE_PLAYER_STATE_PIP_AD_PAUSE = "PIP ad pause"
        private const val PULSE_PLAYER_STATE_PIP_AD_PLAY = "PIP ad play"
        private const val PULSE_PLAYER_STATE_PIP_BUFFER = "PIP buffer"
        private const val PULSE_PLAYER_STATE_PIP_PAUSE = "PIP pause"
        private const val PULSE_PLAYER_STATE_PIP_PLAY = "PIP play"
        private const val PULSE_PLAYER_STATE_PLAY = "play"
    }

    /**
     * listOfNotNull drops the null pairs from the two let calls, so profile_id and smart_id are
     * absent from the map rather than empty. Numbers use Kotlin toString, so a position of 12500
     * becomes "12500" and a mediaTimeSpent of 30.0 becomes "30.0". All keys are distinct, so toMap
     * loses no entry.
     */
    fun toPulseAttributes(
        playerState: JasperPlayerState,
        positionInMs: Long,
        pictureInPictureActive: Boolean,
    ): Map<String, String> = listOfNotNull(
        ATTRIBUTE_PLATFORM_ID to platformId,
        ATTRIBUTE_PLAYHEAD_POSITION to positionInMs.toString(),
        ATTRIBUTE_STREAM_TYPE to streamType,
        ATTRIBUTE_CONTENT_TYPE to contentType,
        ATTRIBUTE_CONTENT_DURATION to contentDuration.toString(),
        ATTRIBUTE_MEDIA_SESSION_AD_OBJECTS to mediaSessionAdObjects,
        ATTRIBUTE_MEDIA_SESSION_AD_TOTAL to mediaSessionAdTotal.toString(),
        ATTRIBUTE_MEDIA_AD_TIME_SPENT_RATE to mediaAdTimeSpentRate.toString(),
        ATTRIBUTE_MEDIA_TOTAL_AD_TIME_SPENT to mediaTotalAdTimeSpent.toString(),
        ATTRIBUTE_MEDIA_SESSION_SEGMENT_TOTAL to mediaSessionSegmentTotal.toString(),
        ATTRIBUTE_MEDIA_TIME_SPENT to mediaTimeSpent.toString(),
        ATTRIBUTE_MEDIA_CONTENT_COMPLETE to mediaContentComplete.toString(),
        ATTRIBUTE_MEDIA_CONTENT_TIME_SPENT to mediaContentTimeSpent.toString(),
        ATTRIBUTE_MEDIA_SESSION_END_TIME to mediaSessionEndTime.toString(),
        ATTRIBUTE_MEDIA_SESSION_START_TIME to mediaSessionStartTime.toString(),
        ATTRIBUTE_CONTENT_TITLE to contentTitle,
        ATTRIBUTE_CONTENT_ID to contentId,
        ATTRIBUTE_MEDIA_SESSION_ID to mediaSessionId,
        profileId?.let { ATTRIBUTE_PROFILE_ID to it },
        smartId?.let { ATTRIBUTE_SMART_ID to it },
        ATTRIBUTE_PLAYER_STATE to mapJasperPlayerStateToPulsePlayerState(
            playerState,
            pictureInPictureActive
        )
    ).toMap()

    /**
     * Each branch chooses between the PIP and plain form of one label. Any state not named here,
     * including states added to JasperPlayerState later, falls to the else branch and reports
     * "play" or "PIP play".
     */
    @Suppress("CyclomaticComplexMethod")
    private fun mapJasperPlayerStateToPulsePlayerState(
        playerState: JasperPlayerState,
        pictureInPictureActive: Boolean
    ): String =
        when (playerState) {
            // For example, PAUSED with picture-in-picture active yields "PIP pause".
            JasperPlayerState.PAUSED -> if (pictureInPictureActive) PULSE_PLAYER_STATE_PIP_PAUSE
            else PULSE_PLAYER_STATE_PAUSE

            // Buffering during an ad and during content share one label, so the pulse cannot tell
            // them apart.
            JasperPlayerState.BUFFERING, JasperPlayerState.BUFFERING_AD ->
                if (pictureInPictureActive) PULSE_PLAYER_STATE_PIP_BUFFER
                else PULSE_PLAYER_STATE_BUFFER

            // Only PLAYING_AD maps to an ad-play label.
            JasperPlayerState.PLAYING_AD ->
                if (pictureInPictureActive) PULSE_PLAYER_STATE_PIP_AD_PLAY
                else PULSE_PLAYER_STATE_AD_PLAY

            // PAUSED_AD gets its own ad-pause label, separate from the content PAUSED case above.
            JasperPlayerState.PAUSED_AD ->
                if (pictureInPictureActive) PULSE_PLAYER_STATE_PIP_AD_PAUSE
                else PULSE_PLAYER_STATE_AD_PAUSE

            else -> if (pictureInPictureActive) PULSE_PLAYER_STATE_PIP_PLAY
            else PULSE_PLAYER_STATE_PLAY
        }
}
