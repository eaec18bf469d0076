/*
 * Defines a serializable player configuration in which every field is nullable and defaults to
 * null, so a decoded document may leave out any key. The extension mergeWith lays one
 * configuration over another: the receiver is the base and the argument is the override. For each
 * flat value it takes the argument's value when that is set and otherwise keeps the receiver's.
 * Nested sub-configurations are merged through their own mergeWith, starting from the receiver's
 * copy or else from that type's DEFAULT. The companion constants are fallback values that sit
 * beside the fields and are not read by the merge.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, except upNext, which is read and written as "upnext".
 * Null means "not set", and the merge depends on this to tell a missing key from an explicit
 * false. For example, {"zoomEnabled": false} overrides a base of true, but a document without that
 * key leaves the field null and the base value stands.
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
    // These constants are plain fallbacks for when a field is still null after merging. Nothing in
    // this class applies them automatically.
    companion object {
        const val SEEK_FORWARD_ENABLED_DEFAULT = true
        const val SEEK_BACKWARD_ENABLED_DEFAULT = true
        /**
         * This single value serves both seekForwardDurationInMilliseconds and
         * seekBackwardDurationInMilliseconds, since there is no separate constant for each
         * direction.
         */
        const val SEEK_DURATION_IN_MILLISECONDS_DEFAULT = 10000
        const val FULLSCREEN_ENABLED_DEFAULT = true
        const val BACK_ARROW_ENABLED_DEFAULT = true
        const val ZOOM_ENABLED_DEFAULT = false
        /**
         * There is no top-level boolean with this name. The matching field, playbackSpeed, is a
         * nested configuration object.
         */
        const val PLAYBACK_SPEED_ENABLED_DEFAULT = false
        const val EPISODE_SELECTOR_ENABLED_DEFAULT = false
        /**
         * The constant name has a lowercase l in OVERlAY, and callers must spell it exactly that
         * way.
         */
        const val INFO_OVERlAY_ENABLED_DEFAULT = false
        const val PICTURE_IN_PICTURE_ENABLED_DEFAULT = false
        const val SHARE_ENABLED_DEFAULT = false
        const val DESCRIBED_VIDEO_ENABLED_DEFAULT = false
        const val SEEKBAR_ENABLED_DEFAULT = true
        /**
         * This value is in seconds, unlike the other durations in this class, which are in
         * milliseconds.
         */
        const val LOADING_TIMEOUT_LIMIT_IN_SECONDS_DEFAULT = 15
        const val BUFFER_TIMEOUT_BEFORE_SEEKING_TO_LIVE_EDGE_IN_MILLISECONDS_DEFAULT = 0
        const val RELATED_CONTENT_ENABLED_DEFAULT = false
        /**
         * Like PLAYBACK_SPEED_ENABLED_DEFAULT, this pairs with a nested object, shareSocialMedia,
         * not a flat boolean.
         */
        const val SHARE_SOCIAL_MEDIA_ENABLED_DEFAULT = false
        const val CUSTOM_BRAND_OVERLAY_ZONE_ENABLED_DEFAULT = false
        const val JAILBREAK_AND_ROOT_DETECTION_ENABLED_DEFAULT = false
        const val TRICK_PLAY_ENABLED_DEFAULT = false
        /**
         * Its name has no ENABLED suffix, but it corresponds to
         * signInOnAuthenticationErrorEnabled.
         */
        const val SIGN_IN_ON_AUTHENTICATION_ERROR_DEFAULT = false
        const val INVALID_SEASON_TRIM_ENABLED_DEFAULT = false
        const val SHOW_TITLE_ON_PREVIEW_DEFAULT = true
        const val MULTIPLEX_BUTTON_ENABLED_DEFAULT = false
        const val USE_TIME_OF_DAY_AS_LIVE_TIMESTAMP_DEFAULT = false
    }
}

/**
 * The call is nullable-safe on the receiver, so a caller can fold a chain of layers starting from
 * null, for example null.mergeWith(a).mergeWith(b). In that chain b wins over a wherever b sets a
 * value. The result is only null when the receiver is null and the returned other is used, which
 * never happens because other is non-null, so in practice the result is always non-null.
 */
public fun JasperBrandPlayerConfiguration?.mergeWith(
    other: JasperBrandPlayerConfiguration
): JasperBrandPlayerConfiguration? {
    // With no base, other is returned as the same instance, not a copy. Its nested
    // sub-configurations are kept exactly as they are and are not merged onto their DEFAULT.
    return if (this == null) {
        other
    } else {
        // This builds a new instance and changes neither input. A merge can never clear a value: a
        // null in other always keeps the receiver's value. For example, with a base
        // seekForwardDurationInMilliseconds of 10000, an override of 30000 gives 30000, an
        // override of null gives 10000, and null on both sides gives null.
        JasperBrandPlayerConfiguration(
            maxStreamingQuality = other.maxStreamingQuality ?: maxStreamingQuality,
            autoPlayStrategy = other.autoPlayStrategy ?: autoPlayStrategy,
            infoOverlayEnabled = other.infoOverlayEnabled ?: infoOverlayEnabled,
            pictureInPictureEnabled = other.pictureInPictureEnabled ?: pictureInPictureEnabled,
            shareEnabled = other.shareEnabled ?: shareEnabled,
            zoomEnabled = other.zoomEnabled ?: zoomEnabled,
            backArrowEnabled = other.backArrowEnabled ?: backArrowEnabled,
            seekForwardEnabled = other.seekForwardEnabled ?: seekForwardEnabled,
            seekBackwardEnabled = other.seekBackwardEnabled ?: seekBackwardEnabled,
            seekForwardDurationInMilliseconds = other.seekForwardDurationInMilliseconds
                ?: seekForwardDurationInMilliseconds,
            seekBackwardDurationInMilliseconds = other.seekBackwardDurationInMilliseconds
                ?: seekBackwardDurationInMilliseconds,
            fullscreenEnabled = other.fullscreenEnabled ?: fullscreenEnabled,
            episodeSelectorEnabled = other.episodeSelectorEnabled ?: episodeSelectorEnabled,
            seekbarEnabled = other.seekbarEnabled ?: seekbarEnabled,
            describedVideoEnabled = other.describedVideoEnabled ?: describedVideoEnabled,
            loadingTimeoutLimitInSeconds = other.loadingTimeoutLimitInSeconds
                ?: loadingTimeoutLimitInSeconds,
            bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds =
            other.bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds
                ?: bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds,
            overlayVisibilityDurationInMilliseconds = other.overlayVisibilityDurationInMilliseconds
                ?: overlayVisibilityDurationInMilliseconds,
            customBrandOverlayZoneEnabled = other.customBrandOverlayZoneEnabled
                ?: customBrandOverlayZoneEnabled,
            jailbreakAndRootDetectionEnabled = other.jailbreakAndRootDetectionEnabled
                ?: jailbreakAndRootDetectionEnabled,
            signInOnAuthenticationErrorEnabled =
            other.signInOnAuthenticationErrorEnabled
                ?: signInOnAuthenticationErrorEnabled,

            // Nullable configuration entities. For this config to properly merge a not null object onto another one, all of its child configuration properties (if any) must also be merged in the same fashion
            liveSchedule = other.liveSchedule?.let {
                // The elvis chain is evaluated from left to right. If the base has a liveSchedule
                // and its merge returns non-null, that result is used. Otherwise the override is
                // merged onto the type's DEFAULT. If that also yields null, the base value is
                // kept. The outer elvis keeps the base when other has no liveSchedule. So a
                // partial override of a sub-object the base lacks is filled in from DEFAULT and
                // does not drop its unset children.
                liveSchedule
                    ?.mergeWith(other = it)
                    ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT.mergeWith(other = it)
                ?: liveSchedule
            } ?: liveSchedule,

            advancedSettingsAvailability =
            other.advancedSettingsAvailability ?: advancedSettingsAvailability,
            invalidSeasonTrimEnabled = other.invalidSeasonTrimEnabled ?: invalidSeasonTrimEnabled,
            outOfSightBehavior = other.outOfSightBehavior?.let {
                // This follows the same pattern as liveSchedule. The base outOfSightBehavior is
                // merged with the override, or DEFAULT is used as the base when the receiver has
                // none.
                outOfSightBehavior
                    ?.mergeWith(other = it)
                    ?: JasperBrandPlayerOutOfSightBehaviorConfiguration.DEFAULT.mergeWith(other = it)
                ?: outOfSightBehavior
            } ?: outOfSightBehavior,
            upNext = other.upNext?.let {
                // upNext is merged the same way, and it is written on one line. The JSON key is
                // "upnext", but the merge works on the Kotlin property.
                upNext?.mergeWith(other = it)
                    ?: JasperBrandPlayerUpNextConfiguration.DEFAULT.mergeWith(other = it) ?: upNext
            } ?: upNext,
            relatedContentEnabled = other.relatedContentEnabled ?: relatedContentEnabled,
            liveBuffer = other.liveBuffer?.let {
                // liveBuffer is merged with the same nested pattern, falling back to the DEFAULT
                // base when needed.
                liveBuffer?.mergeWith(other = it)
                    ?: JasperBrandPlayerLiveBufferConfiguration.DEFAULT.mergeWith(other = it)
                ?: liveBuffer
            } ?: liveBuffer,
            liveChannelSwitcher = other.liveChannelSwitcher?.let {
                // liveChannelSwitcher uses the same nested merge. When other has no switcher, the
                // base switcher passes through unchanged.
                liveChannelSwitcher?.mergeWith(other = it)
                    ?: JasperBrandPlayerLiveChannelSwitcherConfiguration.DEFAULT.mergeWith(other = it)
                ?: liveChannelSwitcher
            } ?: liveChannelSwitcher,

            shareSocialMedia = other.shareSocialMedia?.let {
                // shareSocialMedia is merged the same way. It is kept apart from the flat
                // shareEnabled flag, which is merged on its own above.
                shareSocialMedia?.mergeWith(other = it)
                    ?: JasperBrandPlayerShareSocialMediaConfiguration.DEFAULT.mergeWith(other = it)
                ?: shareSocialMedia
            } ?: shareSocialMedia,
            playbackSpeed = other.playbackSpeed?.let {
                playbackSpeed?.mergeWith(other = it)
                    ?: JasperBrandPlayerPlaybackSpeedConfiguration.DEFAULT.mergeWith(other = it)
                ?: playbackSpeed
            } ?: playbackSpeed,
            bookmark = other.bookmark?.let {
                // bookmark uses the same pattern: receiver first, then DEFAULT, then the base
                // unchanged.
                bookmark?.mergeWith(other = it)
                    ?: JasperBrandPlayerBookmarkConfiguration.DEFAULT.mergeWith(other = it)
                ?: bookmark
            } ?: bookmark,
            concurrency = other.concurrency?.let {
                concurrency?.mergeWith(other = it)
                    ?: JasperBrandPlayerConcurrencyConfiguration.DEFAULT.mergeWith(other = it)
                ?: concurrency
            } ?: concurrency,
            blackout = other.blackout?.let {
                // blackout is merged with the same nested pattern.
                blackout?.mergeWith(other = it)
                    ?: JasperBrandPlayerBlackoutConfiguration.DEFAULT.mergeWith(other = it)
                ?: blackout
            } ?: blackout,
            closedCaptions = other.closedCaptions?.let {
                // closedCaptions is merged with the same nested pattern.
                closedCaptions
                    ?.mergeWith(other = it)
                    ?: JasperBrandPlayerClosedCaptionsConfiguration.DEFAULT.mergeWith(other = it)
                ?: closedCaptions
            } ?: closedCaptions,
            airplay = other.airplay?.let {
                airplay?.mergeWith(other = it)
                    ?: JasperBrandPlayerAirplayConfiguration.DEFAULT.mergeWith(other = it)
                ?: airplay
            } ?: airplay,
            skipBreaks = other.skipBreaks?.let {
                // skipBreaks uses a type whose name has no Player segment, but it is merged with
                // the same nested pattern.
                skipBreaks?.mergeWith(other = it)
                    ?: JasperBrandSkipBreaksConfiguration.DEFAULT.mergeWith(other = it)
                ?: skipBreaks
            } ?: skipBreaks,
            trickPlay = other.trickPlay?.let {
                trickPlay?.mergeWith(other = it)
                    ?: JasperBrandPlayerTrickPlayConfiguration.DEFAULT.mergeWith(other = it)
                ?: trickPlay
            } ?: trickPlay,
            streamingControl = other.streamingControl?.let {
                // streamingControl is merged with the same nested pattern.
                streamingControl?.mergeWith(other = it)
                    ?: JasperBrandPlayerStreamingControlConfiguration.DEFAULT.mergeWith(other = it)
                ?: streamingControl
            } ?: streamingControl,
            httpBackoffPolicy = other.httpBackoffPolicy?.let {
                // httpBackoffPolicy is the last nested object. As with the others, it keeps the
                // base when other leaves it null.
                httpBackoffPolicy?.mergeWith(other = it)
                    ?: JasperBrandPlayerHttpBackoffPolicyConfiguration.DEFAULT.mergeWith(other = it)
                ?: httpBackoffPolicy
            } ?: httpBackoffPolicy,
            showTitleOnPreview = other.showTitleOnPreview ?: showTitleOnPreview,
            multiplexButtonEnabled = other.multiplexButtonEnabled ?: multiplexButtonEnabled,
            useTimeOfDayAsLiveTimestamp = other.useTimeOfDayAsLiveTimestamp ?: useTimeOfDayAsLiveTimestamp
        )
    }
}
