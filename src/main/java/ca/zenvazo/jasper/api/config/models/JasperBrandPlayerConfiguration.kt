package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so JSON lacking any key still decodes, and null
 * marks a value the payload did not supply. The nested upNext object is read from the key
 * "upnext", so renaming the property leaves the JSON key unchanged.
 */
@Serializable
data class JasperBrandPlayerConfiguration(
    val maxStreamingQuality: String? = null,
    val autoPlayStrategy: String? = null,
    val infoOverlayEnabled: Boolean? = null,
    val pictureInPictureEnabled: Boolean? = null,
    val shareEnabled: Boolean? = null,
    val zoomEnabled: Boolean? = null,
    val backArrowEnabled: Boolean? = null,
    val seekForwardEnabled: Boolean? = null,
    val seekBackwardEnabled: Boolean? = null,
    val seekForwardDurationInMilliseconds: Int? = null,
    val seekBackwardDurationInMilliseconds: Int? = null,
    val fullscreenEnabled: Boolean? = null,
    val episodeSelectorEnabled: Boolean? = null,
    val seekbarEnabled: Boolean? = null,
    val describedVideoEnabled: Boolean? = null,
    val loadingTimeoutLimitInSeconds: Int? = null,
    val bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds: Int? = null,
    val overlayVisibilityDurationInMilliseconds: Int? = null,
    val outOfSightBehavior: JasperBrandPlayerOutOfSightBehaviorConfiguration? = null,
    @SerialName("upnext")
    val upNext: JasperBrandPlayerUpNextConfiguration? = null,
    val relatedContentEnabled: Boolean? = null,
    val liveBuffer: JasperBrandPlayerLiveBufferConfiguration? = null,
    val liveChannelSwitcher: JasperBrandPlayerLiveChannelSwitcherConfiguration? = null,
    val liveSchedule: JasperBrandPlayerLiveScheduleConfiguration? = null,
    val shareSocialMedia: JasperBrandPlayerShareSocialMediaConfiguration? = null,
    val playbackSpeed: JasperBrandPlayerPlaybackSpeedConfiguration? = null,
    val bookmark: JasperBrandPlayerBookmarkConfiguration? = null,
    val concurrency: JasperBrandPlayerConcurrencyConfiguration? = null,
    val blackout: JasperBrandPlayerBlackoutConfiguration? = null,
    val closedCaptions: JasperBrandPlayerClosedCaptionsConfiguration? = null,
    val airplay: JasperBrandPlayerAirplayConfiguration? = null,
    val customBrandOverlayZoneEnabled: Boolean? = null,
    val skipBreaks: JasperBrandSkipBreaksConfiguration? = null,
    val jailbreakAndRootDetectionEnabled: Boolean? = null,
    val trickPlay: JasperBrandPlayerTrickPlayConfiguration? = null,
    val signInOnAuthenticationErrorEnabled: Boolean? = null,
    val advancedSettingsAvailability: String? = null,
    val invalidSeasonTrimEnabled: Boolean? = null,
    val streamingControl: JasperBrandPlayerStreamingControlConfiguration? = null,
    val httpBackoffPolicy: JasperBrandPlayerHttpBackoffPolicyConfiguration? = null,
    val showTitleOnPreview: Boolean? = null,
    val multiplexButtonEnabled: Boolean? = null,
    val useTimeOfDayAsLiveTimestamp: Boolean? = null,
) {
    // These const vals are inlined at compile time into every caller, so a changed value takes
    // effect only where callers are rebuilt. None is used as a constructor default, so decoding
    // leaves absent fields null rather than filling them from here.
    companion object {
        const val SEEK_FORWARD_ENABLED_DEFAULT = true
        const val SEEK_BACKWARD_ENABLED_DEFAULT = true
        /**
         * One value serves both seek directions; 10000 ms is 10 s.
         */
        const val SEEK_DURATION_IN_MILLISECONDS_DEFAULT = 10000
        const val FULLSCREEN_ENABLED_DEFAULT = true
        const val BACK_ARROW_ENABLED_DEFAULT = true
        const val ZOOM_ENABLED_DEFAULT = false
        const val PLAYBACK_SPEED_ENABLED_DEFAULT = false
        const val EPISODE_SELECTOR_ENABLED_DEFAULT = false
        const val INFO_OVERlAY_ENABLED_DEFAULT = false
        const val PICTURE_IN_PICTURE_ENABLED_DEFAULT = false
        const val SHARE_ENABLED_DEFAULT = false
        const val DESCRIBED_VIDEO_ENABLED_DEFAULT = false
        const val SEEKBAR_ENABLED_DEFAULT = true
        /**
         * Counted in seconds, unlike the millisecond durations here; 15 s is 15000 ms.
         */
        const val LOADING_TIMEOUT_LIMIT_IN_SECONDS_DEFAULT = 15
        const val BUFFER_TIMEOUT_BEFORE_SEEKING_TO_LIVE_EDGE_IN_MILLISECONDS_DEFAULT = 0
        const val RELATED_CONTENT_ENABLED_DEFAULT = false
        const val SHARE_SOCIAL_MEDIA_ENABLED_DEFAULT = false
        const val CUSTOM_BRAND_OVERLAY_ZONE_ENABLED_DEFAULT = false
        const val JAILBREAK_AND_ROOT_DETECTION_ENABLED_DEFAULT = false
        const val TRICK_PLAY_ENABLED_DEFAULT = false
        const val SIGN_IN_ON_AUTHENTICATION_ERROR_DEFAULT = false
        const val INVALID_SEASON_TRIM_ENABLED_DEFAULT = false
        const val SHOW_TITLE_ON_PREVIEW_DEFAULT = true
        const val MULTIPLEX_BUTTON_ENABLED_DEFAULT = false
        const val USE_TIME_OF_DAY_AS_LIVE_TIMESTAMP_DEFAULT = false
    }
}
