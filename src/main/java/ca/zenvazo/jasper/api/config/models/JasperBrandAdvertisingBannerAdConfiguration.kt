/*
 * Holds banner ad settings in which every field is nullable and starts unset, with a companion
 * object that holds an all-unset instance and fixed fallback constants.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so kotlinx.serialization treats each key as optional and leaves
 * an absent key null instead of failing.
 */
@Serializable
data class JasperBrandAdvertisingBannerAdConfiguration(
    val adUnitOverride: String? = null,
    val dismissAfterInSeconds: Int? = null,
    val displayAfterPlaybackSeenInSeconds: Int? = null,
    val enabledForLive: Boolean? = null,
    val enabledForVOD: Boolean? = null,
    val height: Int? = null,
    val minimumWidthThreshold: Int? = null,
    val width: Int? = null
) {
    companion object {
        // Every field left unset.
        val DEFAULT = JasperBrandAdvertisingBannerAdConfiguration()

        /**
         * These constants are separate from DEFAULT, whose fields stay null rather than taking
         * these values.
         */
        const val BANNER_AD_DISMISS_AFTER_IN_SECONDS_DEFAULT = 8
        const val BANNER_AD_DISPLAY_AFTER_PLAYBACK_SEEN_IN_SECONDS_DEFAULT = 10
        const val BANNER_AD_ENABLED_FOR_LIVE_DEFAULT = false
        const val BANNER_AD_ENABLED_FOR_VOD_DEFAULT = false
        const val BANNER_AD_HEIGHT_DEFAULT = 90
        const val BANNER_AD_MINIMUM_WIDTH_THRESHOLD_DEFAULT = 825
        const val BANNER_AD_WIDTH_DEFAULT = 728
    }
}
