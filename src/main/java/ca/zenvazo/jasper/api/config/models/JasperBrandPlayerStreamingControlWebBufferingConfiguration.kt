/*
 * Describes one web player's buffering and streaming settings as a serializable value in which
 * every setting is optional. A null field means the setting was not given. The class does not fill
 * those gaps itself. The companion offers separate VOD and LIVE fallback constants for the boolean
 * settings, plus a DEFAULT instance, so callers can choose a value for each unset field.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every constructor parameter defaults to null, so a key that is absent from decoded input becomes
 * null instead of causing an error. Numeric settings are Int, except gapDetectionThreshold, which
 * is a Float.
 */
@Serializable
public data class JasperBrandPlayerStreamingControlWebBufferingConfiguration(
    public val rebufferingGoal: Int? = null,
    public val bufferingGoal: Int? = null,
    public val bufferBehind: Int? = null,
    public val ignoreTextStreamFailures: Boolean? = null,
    public val alwaysStreamText: Boolean? = null,
    public val startAtSegmentBoundary: Boolean? = null,
    public val gapDetectionThreshold: Float? = null,
    public val durationBackoff: Int? = null,
    public val forceTransmux: Boolean? = null,
    public val safeSeekOffset: Int? = null,
    public val stallEnabled: Boolean? = null,
    public val stallThreshold: Int? = null,
    public val stallSkip: Int? = null,
    public val useNativeHlsOnSafari: Boolean? = null,
    public val inaccurateManifestTolerance: Int? = null,
    public val lowLatencyMode: Boolean? = null,
    public val autoLowLatencyMode: Boolean? = null,
    public val forceHTTPS: Boolean? = null,
    public val preferNativeHls: Boolean? = null,
    public val updateIntervalSeconds: Int? = null,
    public val dispatchAllEmsgBoxes: Boolean? = null,
    public val observeQualityChanges: Boolean? = null,
    public val maxDisabledTime: Int? = null,
    public val parsePrftBox: Boolean? = null,
) {
    /**
     * The VOD and LIVE constants pair up one to one, and each pair holds the same value, so
     * choosing a set by stream type currently gives the same booleans. Only the boolean fields
     * have fallbacks here; the numeric fields have none.
     */
    public companion object {
        public const val VOD_IGNORE_TEXT_STREAM_FAILURES_DEFAULT: Boolean = false

        public const val VOD_ALWAYS_STREAM_TEXT_DEFAULT: Boolean = false

        public const val VOD_START_AT_SEGMENT_BOUNDARY_DEFAULT: Boolean = false

        public const val VOD_FORCE_TRANSMUX_DEFAULT: Boolean = false

        public const val VOD_FORCE_HTTPS_DEFAULT: Boolean = false

        public const val VOD_PREFER_NATIVE_HLS_DEFAULT: Boolean = false

        /**
         * This is the only true default in the VOD set, so an unset useNativeHlsOnSafari resolves
         * to true, while every other unset boolean resolves to false.
         */
        public const val VOD_USE_NATIVE_HLS_ON_SAFARI_DEFAULT: Boolean = true

        public const val VOD_DISPATCH_ALL_EMSG_BOXES_DEFAULT: Boolean = false

        /**
         * Whether or not to observe quality level changes.
         */
        public const val VOD_OBSERVE_QUALITY_CHANGES_DEFAULT: Boolean = false

        /**
         * Whether to parse “prft” boxes from media segments.
         */
        public const val VOD_PARSE_PRFT_BOX_DEFAULT: Boolean = false

        public const val VOD_LOW_LATENCY_MODE_DEFAULT: Boolean = false

        public const val VOD_AUTO_LOW_LATENCY_MODE_DEFAULT: Boolean = false

        public const val VOD_STALL_ENABLED_DEFAULT: Boolean = false

        public const val LIVE_IGNORE_TEXT_STREAM_FAILURES_DEFAULT: Boolean = false

        public const val LIVE_ALWAYS_STREAM_TEXT_DEFAULT: Boolean = false

        public const val LIVE_START_AT_SEGMENT_BOUNDARY_DEFAULT: Boolean = false

        public const val LIVE_FORCE_TRANSMUX_DEFAULT: Boolean = false

        public const val LIVE_FORCE_HTTPS_DEFAULT: Boolean = false

        public const val LIVE_PREFER_NATIVE_HLS_DEFAULT: Boolean = false

        /**
         * This mirrors the VOD value and is the only true default in the LIVE set.
         */
        public const val LIVE_USE_NATIVE_HLS_ON_SAFARI_DEFAULT: Boolean = true

        public const val LIVE_DISPATCH_ALL_EMSG_BOXES_DEFAULT: Boolean = false

        /**
         * Whether or not to observe quality level changes.
         */
        public const val LIVE_OBSERVE_QUALITY_CHANGES_DEFAULT: Boolean = false

        /**
         * Whether to parse “prft” boxes from media segments.
         */
        public const val LIVE_PARSE_PRFT_BOX_DEFAULT: Boolean = false

        public const val LIVE_LOW_LATENCY_MODE_DEFAULT: Boolean = false

        public const val LIVE_AUTO_LOW_LATENCY_MODE_DEFAULT: Boolean = false

        public const val LIVE_STALL_ENABLED_DEFAULT: Boolean = false

        /**
         * This is built with no arguments, so every field is null. It does not carry the constants
         * above, so reading a field from it still needs a fallback.
         */
        public val DEFAULT: JasperBrandPlayerStreamingControlWebBufferingConfiguration = JasperBrandPlayerStreamingControlWebBufferingConfiguration()
    }
}
