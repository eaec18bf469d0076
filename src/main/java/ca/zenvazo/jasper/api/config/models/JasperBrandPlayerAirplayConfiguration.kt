/*
 * Holds serializable AirPlay flags for live and VOD playback, where null leaves a flag unset; both
 * constants are true.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerAirplayConfiguration(
    val enabledForLive: Boolean? = null,
    val enabledForVOD: Boolean? = null,
) {
    companion object {
        /**
         * Both flags are null here, so merging this into another configuration keeps that
         * configuration's values.
         */
        val DEFAULT = JasperBrandPlayerAirplayConfiguration()

        const val AIRPLAY_ENABLED_FOR_LIVE_DEFAULT = true
        const val AIRPLAY_ENABLED_FOR_VOD_DEFAULT = true
    }
}
