/*
 * Resolves each brand configuration setting to its effective value: the extension functions and
 * properties read a field of a nullable section model, and fall back to that model's companion
 * default constant when the field or the whole section is null. Because the receivers are
 * nullable, callers can chain through missing sections without null checks of their own. Only two
 * accessors do more than this null fallback: the playback speeds also fall back when sanitizing
 * leaves an empty array, and the skip-break dismiss time is turned into a Duration. The JvmName
 * gives Java callers one class on which to call them as static methods.
 */
@file:JvmName("JasperBrandConfigurationDefaults")

package ca.zenvazo.jasper.api.config.models

import kotlin.jvm.JvmName
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// The effective values of the brand configuration: a value the payload left unset (or a missing
// section) takes the DEFAULT constant of its model.

/**
 * Offered when the brand sets no playback speeds, or none in the accepted 0.5 to 2 range.
 */
val PLAYBACK_SPEEDS_DEFAULT: Array<Float> = arrayOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

// Player

fun JasperBrandPlayerConfiguration?.isBackArrowEnabled(): Boolean =
    this?.backArrowEnabled ?: JasperBrandPlayerConfiguration.BACK_ARROW_ENABLED_DEFAULT

/**
 * Null for either the section or the flag gives the described-video default.
 */
fun JasperBrandPlayerConfiguration?.isDescribedVideoEnabled(): Boolean =
    this?.describedVideoEnabled ?: JasperBrandPlayerConfiguration.DESCRIBED_VIDEO_ENABLED_DEFAULT

/**
 * A player section that omits the flag reads the same as one that is absent.
 */
fun JasperBrandPlayerConfiguration?.isEpisodeSelectorEnabled(): Boolean =
    this?.episodeSelectorEnabled ?: JasperBrandPlayerConfiguration.EPISODE_SELECTOR_ENABLED_DEFAULT

/**
 * Falls back to the player model's fullscreen default constant.
 */
fun JasperBrandPlayerConfiguration?.isFullscreenEnabled(): Boolean =
    this?.fullscreenEnabled ?: JasperBrandPlayerConfiguration.FULLSCREEN_ENABLED_DEFAULT

/**
 * The default constant's name is used exactly as the player model declares it.
 */
fun JasperBrandPlayerConfiguration?.isInfoOverlayEnabled(): Boolean =
    this?.infoOverlayEnabled ?: JasperBrandPlayerConfiguration.INFO_OVERlAY_ENABLED_DEFAULT

/**
 * A brand that never mentions picture-in-picture gets the model default.
 */
fun JasperBrandPlayerConfiguration?.isPictureInPictureEnabled(): Boolean =
    this?.pictureInPictureEnabled ?: JasperBrandPlayerConfiguration.PICTURE_IN_PICTURE_ENABLED_DEFAULT

/**
 * Reads through the nested playbackSpeed section, so a player section without that subsection
 * falls to the default just as a missing player section does.
 */
fun JasperBrandPlayerConfiguration?.isPlaybackSpeedEnabled(): Boolean =
    this?.playbackSpeed?.enabled ?: JasperBrandPlayerConfiguration.PLAYBACK_SPEED_ENABLED_DEFAULT

/**
 * Named with OrDefault but returns the same kind of fallback as the is-prefixed accessors above.
 */
fun JasperBrandPlayerConfiguration?.getShowTitleOnPreviewOrDefault(): Boolean =
    this?.showTitleOnPreview ?: JasperBrandPlayerConfiguration.SHOW_TITLE_ON_PREVIEW_DEFAULT

/**
 * An extension property rather than a function, so Kotlin callers read it without parentheses,
 * while the fallback is the same as for the functions.
 */
val JasperBrandPlayerConfiguration?.isInvalidSeasonTrimEnabled: Boolean
    get() = this?.invalidSeasonTrimEnabled ?: JasperBrandPlayerConfiguration.INVALID_SEASON_TRIM_ENABLED_DEFAULT

/**
 * A null section or flag yields the model's multiplex-button default.
 */
val JasperBrandPlayerConfiguration?.isMultiplexButtonEnabled: Boolean
    get() = this?.multiplexButtonEnabled ?: JasperBrandPlayerConfiguration.MULTIPLEX_BUTTON_ENABLED_DEFAULT

/**
 * Decides, through the fallback constant, what happens when the brand sets nothing for sign-in on
 * authentication errors.
 */
val JasperBrandPlayerConfiguration?.isSignInOnAuthenticationErrorEnabled: Boolean
    get() = this?.signInOnAuthenticationErrorEnabled ?: JasperBrandPlayerConfiguration.SIGN_IN_ON_AUTHENTICATION_ERROR_DEFAULT

/**
 * The boolean that chooses time of day as the live timestamp, with the player model's default when
 * unset.
 */
val JasperBrandPlayerConfiguration?.useTimeOfDayAsLiveTimestampOrDefault: Boolean
    get() = this?.useTimeOfDayAsLiveTimestamp ?: JasperBrandPlayerConfiguration.USE_TIME_OF_DAY_AS_LIVE_TIMESTAMP_DEFAULT

/**
 * The brand's valid speeds (sorted, without duplicates), or [PLAYBACK_SPEEDS_DEFAULT] when none is
 * left.
 */
val JasperBrandPlayerConfiguration?.playbackSpeedsOrDefault: Array<Float>
    get() = this?.playbackSpeed?.sanitizedPlaybackSpeeds?.takeIf { it.isNotEmpty() } ?: PLAYBACK_SPEEDS_DEFAULT

// Api

fun JasperBrandApiConfiguration?.getCapiBaseUrlOrDefault(): String =
    this?.capiBaseUrl ?: JasperBrandApiConfiguration.API_BASE_URL_DEFAULT

/**
 * A missing API section or flag gives the model's playback-endpoint default.
 */
fun JasperBrandApiConfiguration?.getShouldUsePlaybackEndpoint(): Boolean =
    this?.usePlaybackEndpoint ?: JasperBrandApiConfiguration.USE_PLAYBACK_ENDPOINT_DEFAULT

/**
 * Multi-language support falls back to the API model's constant.
 */
fun JasperBrandApiConfiguration?.getMultiLanguageEnabledOrDefault(): Boolean =
    this?.multiLanguageEnabled ?: JasperBrandApiConfiguration.MULTI_LANGUAGE_ENABLED_DEFAULT

// Closed captions

fun JasperBrandPlayerClosedCaptionsConfiguration?.isEnabled(): Boolean =
    this?.enabled ?: JasperBrandPlayerClosedCaptionsConfiguration.CLOSED_CAPTIONS_ENABLED_DEFAULT

/**
 * Draggable captions resolve from the closed-captions section, or from its default when that
 * section is null.
 */
val JasperBrandPlayerClosedCaptionsConfiguration?.isDraggable: Boolean
    get() = this?.draggable ?: JasperBrandPlayerClosedCaptionsConfiguration.CLOSED_CAPTIONS_DRAGGABLE_DEFAULT

/**
 * Caption styling permission, with the closed-captions default when unset.
 */
val JasperBrandPlayerClosedCaptionsConfiguration?.isStylable: Boolean
    get() = this?.stylable ?: JasperBrandPlayerClosedCaptionsConfiguration.CLOSED_CAPTIONS_STYLABLE_DEFAULT

/**
 * Whether text tracks come segmented; both a null section and a null field give the default.
 */
fun JasperBrandPlayerClosedCaptionsConfiguration?.getUseSegmentedTextTracksOrDefault(): Boolean =
    this?.useSegmentedTextTracks ?: JasperBrandPlayerClosedCaptionsConfiguration.CLOSED_CAPTIONS_USE_SEGMENTED_TEXT_TRACKS_DEFAULT

/**
 * Chooses WebVTT for on-demand captions, with the closed-captions model default otherwise.
 */
fun JasperBrandPlayerClosedCaptionsConfiguration?.getUseWebVTTForVODOrDefault(): Boolean =
    this?.useWebVTTForVOD ?: JasperBrandPlayerClosedCaptionsConfiguration.CLOSED_CAPTIONS_USE_WEBVTT_FOR_VOD_DEFAULT

// Live

fun JasperBrandPlayerLiveChannelSwitcherConfiguration?.isEnabled(): Boolean =
    this?.enabled ?: JasperBrandPlayerLiveChannelSwitcherConfiguration.LIVE_CHANNEL_SWITCHER_ENABLED_DEFAULT

/**
 * A property on the live-buffer model; its default constant sits in that model's companion.
 */
val JasperBrandPlayerLiveBufferConfiguration?.isEnabled: Boolean
    get() = this?.enabled ?: JasperBrandPlayerLiveBufferConfiguration.LIVE_BUFFER_ENABLED_DEFAULT

/**
 * The value is in milliseconds and is returned as given, with no range check; when unset, the
 * live-buffer model's threshold default applies.
 */
fun JasperBrandPlayerLiveBufferConfiguration?.liveEdgeThresholdInMillisecondsOrDefault(): Int =
    this?.liveEdgeThresholdInMilliseconds ?: JasperBrandPlayerLiveBufferConfiguration.LIVE_EDGE_THRESHOLD_IN_MILLISECONDS_DEFAULT

/**
 * Live schedule metadata use, falling back to that model's constant.
 */
fun JasperBrandPlayerLiveScheduleConfiguration?.isUseMetadata(): Boolean =
    this?.useMetadata ?: JasperBrandPlayerLiveScheduleConfiguration.LIVE_SCHEDULE_USE_METADATA_DEFAULT

/**
 * Takes the section as a parameter instead of a receiver, so it is called as a plain function; a
 * null section or a null interval both give the blackout default, in seconds.
 */
fun getPulseIntervalInSecondsOrDefault(blackoutConfiguration: JasperBrandPlayerBlackoutConfiguration?): Int =
    blackoutConfiguration?.pulseIntervalInSeconds ?: JasperBrandPlayerBlackoutConfiguration.BLACKOUT_PULSE_INTERVAL_DEFAULT

// Airplay

val JasperBrandPlayerAirplayConfiguration?.isEnabledForLive: Boolean
    get() = this?.enabledForLive ?: JasperBrandPlayerAirplayConfiguration.AIRPLAY_ENABLED_FOR_LIVE_DEFAULT

/**
 * The Airplay flag for on-demand content is resolved apart from the live one, and each has its own
 * default.
 */
val JasperBrandPlayerAirplayConfiguration?.isEnabledForVOD: Boolean
    get() = this?.enabledForVOD ?: JasperBrandPlayerAirplayConfiguration.AIRPLAY_ENABLED_FOR_VOD_DEFAULT

// Skip breaks

fun JasperBrandSkipBreaksConfiguration?.isSkipIntroEnabled(): Boolean =
    this?.skipIntroEnabled ?: JasperBrandSkipBreaksConfiguration.SKIP_INTRO_ENABLED_DEFAULT

/**
 * Resolved independently of skip intro, so a brand can set one and leave the other on its default.
 */
fun JasperBrandSkipBreaksConfiguration?.isSkipRecapEnabled(): Boolean =
    this?.skipRecapEnabled ?: JasperBrandSkipBreaksConfiguration.SKIP_RECAP_ENABLED_DEFAULT

/**
 * The seconds value is converted after the fallback, so the default is treated as seconds too; for
 * example, dismissAfterInSeconds = 5 gives a Duration of 5 seconds.
 */
fun JasperBrandSkipBreaksConfiguration?.getDismissAfterDuration(): Duration =
    (this?.dismissAfterInSeconds ?: JasperBrandSkipBreaksConfiguration.DISMISS_AFTER_IN_SECONDS_DEFAULT)
        .toDuration(DurationUnit.SECONDS)

// Share, up next, errors

fun JasperBrandPlayerShareSocialMediaConfiguration?.isFacebookEnabled(): Boolean =
    this?.facebookEnabled ?: JasperBrandPlayerConfiguration.SHARE_SOCIAL_MEDIA_ENABLED_DEFAULT

/**
 * All three networks share the player model's single social-media default, so one constant sets
 * the fallback for each.
 */
fun JasperBrandPlayerShareSocialMediaConfiguration?.isLinkedInEnabled(): Boolean =
    this?.linkedInEnabled ?: JasperBrandPlayerConfiguration.SHARE_SOCIAL_MEDIA_ENABLED_DEFAULT

/**
 * Same shared fallback as Facebook and LinkedIn.
 */
fun JasperBrandPlayerShareSocialMediaConfiguration?.isTwitterEnabled(): Boolean =
    this?.twitterEnabled ?: JasperBrandPlayerConfiguration.SHARE_SOCIAL_MEDIA_ENABLED_DEFAULT

/**
 * Whether related videos serve as the up-next content, with the up-next model default otherwise.
 */
fun JasperBrandPlayerUpNextConfiguration?.isRelatedVideosAsNextContent(): Boolean =
    this?.relatedVideosAsNextContent ?: JasperBrandPlayerUpNextConfiguration.RELATED_VIDEOS_AS_NEXT_CONTENT_DEFAULT

/**
 * Up-next sign-in, falling back to that model's constant.
 */
fun JasperBrandPlayerUpNextConfiguration?.isSignInEnabled(): Boolean =
    this?.signInEnabled ?: JasperBrandPlayerUpNextConfiguration.SIGN_IN_ENABLED_DEFAULT

/**
 * Whether the error screen lets the user retry, with the error model's default when unset.
 */
fun JasperBrandErrorConfiguration?.isAllowUserRetry(): Boolean =
    this?.allowUserRetry ?: JasperBrandErrorConfiguration.ALLOW_USER_RETRY_DEFAULT

// Advertising

fun JasperBrandAdvertisingVideoAdConfiguration?.isEnabledForLive(): Boolean =
    this?.enabledForLive ?: JasperBrandAdvertisingVideoAdConfiguration.VIDEO_AD_ENABLED_FOR_LIVE_DEFAULT

/**
 * Video ads have separate live and on-demand flags, each with its own default.
 */
fun JasperBrandAdvertisingVideoAdConfiguration?.isEnabledForVOD(): Boolean =
    this?.enabledForVOD ?: JasperBrandAdvertisingVideoAdConfiguration.VIDEO_AD_ENABLED_FOR_VOD_DEFAULT

/**
 * Pause-ad flags mirror the video-ad pair, with defaults taken from the pause-ad model.
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.isEnabledForLive(): Boolean =
    this?.enabledForLive ?: JasperBrandAdvertisingPauseAdConfiguration.PAUSE_AD_ENABLED_FOR_LIVE_DEFAULT

/**
 * The on-demand pause-ad flag, which is independent of the live one.
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.isEnabledForVOD(): Boolean =
    this?.enabledForVOD ?: JasperBrandAdvertisingPauseAdConfiguration.PAUSE_AD_ENABLED_FOR_VOD_DEFAULT

/**
 * Pause-ad width in whatever unit the model's default uses; the value is not validated.
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.getWidthOrDefault(): Int =
    this?.width ?: JasperBrandAdvertisingPauseAdConfiguration.PAUSE_AD_WIDTH_DEFAULT

/**
 * Pause-ad height, resolved like the width.
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.getHeightOrDefault(): Int =
    this?.height ?: JasperBrandAdvertisingPauseAdConfiguration.PAUSE_AD_HEIGHT_DEFAULT

/**
 * The minimum width threshold falls back to the pause-ad model's own constant.
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.getMinimumWidthThresholdOrDefault(): Int =
    this?.minimumWidthThreshold ?: JasperBrandAdvertisingPauseAdConfiguration.PAUSE_AD_MINIMUM_WIDTH_THRESHOLD_DEFAULT

/**
 * Banner ads repeat the pause-ad accessors, backed by the banner model's defaults.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.isEnabledForLive(): Boolean =
    this?.enabledForLive ?: JasperBrandAdvertisingBannerAdConfiguration.BANNER_AD_ENABLED_FOR_LIVE_DEFAULT

/**
 * The on-demand banner flag, which is independent of the live one.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.isEnabledForVOD(): Boolean =
    this?.enabledForVOD ?: JasperBrandAdvertisingBannerAdConfiguration.BANNER_AD_ENABLED_FOR_VOD_DEFAULT

/**
 * Banner width, with the banner default when unset.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getWidthOrDefault(): Int =
    this?.width ?: JasperBrandAdvertisingBannerAdConfiguration.BANNER_AD_WIDTH_DEFAULT

/**
 * Banner height, with the banner default when unset.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getHeightOrDefault(): Int =
    this?.height ?: JasperBrandAdvertisingBannerAdConfiguration.BANNER_AD_HEIGHT_DEFAULT

/**
 * The banner's threshold is separate from the pause ad's, so each can be tuned alone.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getMinimumWidthThresholdOrDefault(): Int =
    this?.minimumWidthThreshold ?: JasperBrandAdvertisingBannerAdConfiguration.BANNER_AD_MINIMUM_WIDTH_THRESHOLD_DEFAULT

/**
 * Returned as a whole number of seconds, not as a Duration, unlike the skip-break dismiss time.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getDismissAfterInSecondsOrDefault(): Int =
    this?.dismissAfterInSeconds ?: JasperBrandAdvertisingBannerAdConfiguration.BANNER_AD_DISMISS_AFTER_IN_SECONDS_DEFAULT

/**
 * The amount of watched playback, in seconds, before the banner is shown; the banner default
 * applies when unset.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getDisplayAfterPlaybackSeenInSecondsOrDefault(): Int =
    this?.displayAfterPlaybackSeenInSeconds
        ?: JasperBrandAdvertisingBannerAdConfiguration.BANNER_AD_DISPLAY_AFTER_PLAYBACK_SEEN_IN_SECONDS_DEFAULT

/**
 * Like the blackout interval, it takes the ad zone as a parameter; a null zone or flag gives the
 * ad-zone default.
 */
fun isAdZoneEnabled(adZone: JasperAdZoneConfiguration?): Boolean =
    adZone?.enabled ?: JasperAdZoneConfiguration.AD_ZONE_ENABLED_DEFAULT

// Analytics

fun JasperMParticleAnalyticsPulseConfiguration?.isEnabled(): Boolean =
    this?.enabled ?: JasperMParticleAnalyticsPulseConfiguration.PULSE_ENABLED_DEFAULT

/**
 * The pulse frequency while ads play, in seconds.
 */
val JasperMParticleAnalyticsPulseConfiguration?.frequencyDuringAdsInSecondsOrDefault: Int
    get() = this?.frequencyDuringAdsInSeconds ?: JasperMParticleAnalyticsPulseConfiguration.PULSE_FREQUENCY_DURING_ADS_IN_SECONDS_DEFAULT

/**
 * The frequency during content playback is kept separate from the one during ads.
 */
val JasperMParticleAnalyticsPulseConfiguration?.frequencyDuringPlaybackInSecondsOrDefault: Int
    get() = this?.frequencyDuringPlaybackInSeconds
        ?: JasperMParticleAnalyticsPulseConfiguration.PULSE_FREQUENCY_DURING_PLAYBACK_IN_SECONDS_DEFAULT

/**
 * Analytics version enforcement, with the analytics model default when unset.
 */
val JasperBrandAnalyticsConfiguration?.versionEnforcementEnabledOrDefault: Boolean
    get() = this?.versionEnforcementEnabled ?: JasperBrandAnalyticsConfiguration.ANALYTICS_VERSION_ENFORCEMENT_ENABLED_DEFAULT
