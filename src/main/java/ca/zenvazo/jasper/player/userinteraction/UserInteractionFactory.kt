/*
 * Builds telemetry JasperUserInteraction values for player UI events, each pairing a
 * JasperUserInteractionType with a string-to-string context map keyed by
 * JasperUserInteractionContextKeys. Durations become labels through toTimestampLabel, and numbers
 * and flags through toString. Breaks and caption positions go through the toContext extensions in
 * UserInteractionFactoryKt. The object keeps no fields, so its functions can be called in any
 * order. A few of them choose the type from an argument instead of using a fixed one, and episode
 * selector events sit in the nested EpisodeSelector object.
 */
package ca.zenvazo.jasper.player.userinteraction

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.api.capi.models.JasperBreak
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.settings.ShareOption
import kotlin.time.Duration

/**
 * Factory to create [JasperUserInteraction] easier.
 */
object UserInteractionFactory {

    /**
     * Sends only the position where scrubbing began, under TIMESTAMP; endScrubbing sends the
     * release position under the same key.
     */
    fun startScrubbing(currentTime: Duration) =
        JasperUserInteraction(
            type = JasperUserInteractionType.START_SCRUB,
            context = mapOf(JasperUserInteractionContextKeys.TIMESTAMP to currentTime.toTimestampLabel()),
        )

    fun endScrubbing(scrubTime: Duration) =
        JasperUserInteraction(
            type = JasperUserInteractionType.END_SCRUB,
            context = mapOf(JasperUserInteractionContextKeys.TIMESTAMP to scrubTime.toTimestampLabel()),
        )

    /**
     * Unlike the startSkip and endSkip pair, a single interaction carries both ends of the jump,
     * under START_TIMESTAMP and END_TIMESTAMP.
     */
    fun skipForward(from: Duration, to: Duration) =
        JasperUserInteraction(
            type = JasperUserInteractionType.SKIP_FORWARD,
            context = mapOf(
                JasperUserInteractionContextKeys.START_TIMESTAMP to from.toTimestampLabel(),
                JasperUserInteractionContextKeys.END_TIMESTAMP to to.toTimestampLabel(),
            ),
        )

    /**
     * Builds the same two-key map as skipForward; only the type differs.
     */
    fun skipBackward(from: Duration, to: Duration) =
        JasperUserInteraction(
            type = JasperUserInteractionType.SKIP_BACKWARD,
            context = mapOf(
                JasperUserInteractionContextKeys.START_TIMESTAMP to from.toTimestampLabel(),
                JasperUserInteractionContextKeys.END_TIMESTAMP to to.toTimestampLabel(),
            ),
        )

    /**
     * Interaction for the start of a skip, with the timestamp it starts from.
     */
    fun startSkip(currentTimestamp: Duration) =
        JasperUserInteraction(
            type = JasperUserInteractionType.START_SKIP,
            context = mapOf(JasperUserInteractionContextKeys.TIMESTAMP to currentTimestamp.toTimestampLabel()),
        )

    /**
     * Together with startSkip, this sends in two events what skipForward or skipBackward put in
     * one map.
     */
    fun endSkip(targetTimestamp: Duration) =
        JasperUserInteraction(
            type = JasperUserInteractionType.END_SKIP,
            context = mapOf(JasperUserInteractionContextKeys.TIMESTAMP to targetTimestamp.toTimestampLabel()),
        )

    /**
     * JasperBreak.toContext reads the break's start and end as seconds before labelling them;
     * skipRecap builds the same map under another type.
     */
    fun skipIntro(jasperBreak: JasperBreak) =
        JasperUserInteraction(
            type = JasperUserInteractionType.SKIP_INTRO,
            context = jasperBreak.toContext(),
        )

    fun skipRecap(jasperBreak: JasperBreak) =
        JasperUserInteraction(
            type = JasperUserInteractionType.SKIP_RECAP,
            context = jasperBreak.toContext(),
        )

    /**
     * The integer is sent as text without any range check, so 75 becomes "75".
     */
    fun volumeChange(value: Int) =
        JasperUserInteraction(
            type = JasperUserInteractionType.VOLUME_CHANGE,
            context = mapOf(JasperUserInteractionContextKeys.VALUE to value.toString()),
        )

    /**
     * A true flag yields UNMUTE and false yields MUTE, and no context map is attached.
     */
    fun onMute(muted: Boolean) =
        JasperUserInteraction(type = if(muted) JasperUserInteractionType.UNMUTE else JasperUserInteractionType.MUTE)

    /**
     * True yields EXIT_FULLSCREEN and false yields ENTER_FULLSCREEN, again with no context.
     */
    fun onFullScreen(isFullscreen: Boolean) =
        JasperUserInteraction(type = if(isFullscreen) JasperUserInteractionType.EXIT_FULLSCREEN else JasperUserInteractionType.ENTER_FULLSCREEN)

    /**
     * Interaction for a CC track change.
     */
    fun closedCaptionChange(track: JasperPlayerTrack.Text) =
        JasperUserInteraction(
            type = JasperUserInteractionType.CLOSED_CAPTIONS_CHANGE,
            context = mapOf(JasperUserInteractionContextKeys.TRACK to track.language),
        )

    /**
     * Interaction for an audio track change.
     */
    fun audioChange(track: JasperPlayerTrack.Audio) =
        JasperUserInteraction(
            type = if(track.isDescribedVideo) JasperUserInteractionType.DESCRIBED_VIDEO_CHANGE else JasperUserInteractionType.LANGUAGE_CHANGE,
            context =  mapOf(JasperUserInteractionContextKeys.TRACK to track.language),
        )

    /**
     * Unlike audioChange, which switches to DESCRIBED_VIDEO_CHANGE, this always uses
     * LANGUAGE_CHANGE and sends the flag as "true" or "false" under DESCRIBED_VIDEO.
     */
    fun audioTrackChange(track: JasperPlayerTrack.Audio) =
        JasperUserInteraction(
            type = JasperUserInteractionType.LANGUAGE_CHANGE,
            context = mapOf(
                JasperUserInteractionContextKeys.TRACK to track.language,
                JasperUserInteractionContextKeys.DESCRIBED_VIDEO to track.isDescribedVideo.toString(),
            )
        )

    /**
     * Builds the same map as the overload above, but from the API audio track model rather than
     * the player track.
     */
    fun audioTrackChange(track: JasperAudioTrack) =
        JasperUserInteraction(
            type = JasperUserInteractionType.LANGUAGE_CHANGE,
            context = mapOf(
                JasperUserInteractionContextKeys.TRACK to track.language,
                JasperUserInteractionContextKeys.DESCRIBED_VIDEO to track.isDescribedVideo.toString(),
            )
        )

    /**
     * Sends the four caption edges, or an empty context when the position has no coordinates.
     */
    fun onCloseCaptionsDrag(closedCaptionsDynamicSettings: JasperClosedCaptionsPosition) =
        JasperUserInteraction(
            type = JasperUserInteractionType.CLOSED_CAPTIONS_DRAG,
            context = closedCaptionsDynamicSettings.toContext(),
        )

    /**
     * Sends both the content being left and the one being started; relatedContentEpisodeStart and
     * EpisodeSelector.startEpisode use the same two keys with their own types.
     */
    fun upNextPlay(currentContentId: String, nextContentId: String) =
        JasperUserInteraction(
            type = JasperUserInteractionType.UP_NEXT_PLAY,
            context = mapOf(
                JasperUserInteractionContextKeys.CURRENT_CONTENT_ID to currentContentId,
                JasperUserInteractionContextKeys.NEXT_CONTENT_ID to nextContentId,
            ),
        )

    fun relatedContentEpisodeStart(currentContentId: String, nextContentId: String) =
        JasperUserInteraction(
            type = JasperUserInteractionType.RELATED_CONTENT_EPISODE_START,
            context = mapOf(
                JasperUserInteractionContextKeys.CURRENT_CONTENT_ID to currentContentId,
                JasperUserInteractionContextKeys.NEXT_CONTENT_ID to nextContentId,
            ),
        )

    /**
     * Only one id is sent, under CURRENT_CONTENT_ID, with no NEXT_CONTENT_ID entry.
     */
    fun watchAgain(contentId: String) =
        JasperUserInteraction(
            type = JasperUserInteractionType.WATCH_AGAIN,
            context = mapOf(
                JasperUserInteractionContextKeys.CURRENT_CONTENT_ID to contentId,
            ),
        )

    /**
     * Each tab maps to its own type with no context. Because when is used as an expression, a new
     * JasperSettingsTab constant will not compile until a branch is added here.
     */
    fun settingsTab(tab: JasperSettingsTab) : JasperUserInteraction = when(tab) {
        JasperSettingsTab.QUALITY_LEVELS -> JasperUserInteractionType.QUALITY_TAB.toUserInteraction()
        JasperSettingsTab.SHARE -> JasperUserInteractionType.SHARE_TAB.toUserInteraction()
        JasperSettingsTab.ADVANCED_SETTINGS -> JasperUserInteractionType.ADVANCED_SETTINGS_TAB.toUserInteraction()
        JasperSettingsTab.PLAYBACK_SPEED -> JasperUserInteractionType.SPEED_TAB.toUserInteraction()
    }

    /**
     * option.name identifies the chosen share option, and value is passed through unchanged.
     */
    fun shareOption(
        option: ShareOption,
        value: String,
    ) = JasperUserInteraction(
        type = JasperUserInteractionType.SHARE_OPTION,
        context = mapOf(
            JasperUserInteractionContextKeys.OPTION to option.name,
            JasperUserInteractionContextKeys.VALUE to value,
        ),
    )

    /**
     * A null quality falls back to the label "AUTO"; otherwise the quality's name is sent.
     */
    fun changeQualityLevel(qualityLevel: JasperQualityLevel) =
        JasperUserInteraction(
            type = JasperUserInteractionType.QUALITY_CHANGE,
            context = mapOf(
                JasperUserInteractionContextKeys.VALUE to (qualityLevel.quality?.name ?: "AUTO")
            )
        )

    /**
     * Float.toString keeps the decimal part, so 1.5f gives "1.5" and 1f gives "1.0".
     */
    fun changeSpeedLevel(value: Float) =
        JasperUserInteraction(
            type = JasperUserInteractionType.SPEED_CHANGE,
            context = mapOf(JasperUserInteractionContextKeys.VALUE to value.toString())
        )

    /**
     * Groups the episode selector interactions, whose types all carry the EPISODE_SELECTOR prefix.
     */
    object EpisodeSelector {

        fun startEpisode(currentContentId: String, nextContentId: String) =
            JasperUserInteraction(
                type = JasperUserInteractionType.EPISODE_SELECTOR_EPISODE_START,
                context = mapOf(
                    JasperUserInteractionContextKeys.CURRENT_CONTENT_ID to currentContentId,
                    JasperUserInteractionContextKeys.NEXT_CONTENT_ID to nextContentId,
                ),
            )

        // Only the season number is sent, as text; season 2 gives "2".
        fun selectSeason(season: JasperSeason) =
            JasperUserInteraction(
                type = JasperUserInteractionType.EPISODE_SELECTOR_SEASON_SELECT,
                context = mapOf(
                    JasperUserInteractionContextKeys.SEASON_NUMBER to season.number.toString(),
                )
            )
    }
}
