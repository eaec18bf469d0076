/*
 * Holds pause-ad settings read through kotlinx.serialization, where any field may be absent
 * (null), with fixed fallback values kept in the companion.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandAdvertisingPauseAdConfiguration(
    val enabledForLive: Boolean? = null,
    val enabledForVOD: Boolean? = null,
    val width: Int? = null,
    val height: Int? = null,
    val adUnitOverride: String? = null,
    val minimumWidthThreshold: Int? = null
){

    /**
     * Nothing in this class applies these fallbacks to the nullable fields.
     */
    companion object {
        const val PAUSE_AD_ENABLED_FOR_LIVE_DEFAULT = false
        const val PAUSE_AD_ENABLED_FOR_VOD_DEFAULT = false
        const val PAUSE_AD_WIDTH_DEFAULT = 400
        const val PAUSE_AD_HEIGHT_DEFAULT = 315
        const val PAUSE_AD_MINIMUM_WIDTH_THRESHOLD_DEFAULT = 960

        /**
         * Every field here is null, so DEFAULT does not carry the constants above.
         */
        val DEFAULT = JasperBrandAdvertisingPauseAdConfiguration()
    }
}
