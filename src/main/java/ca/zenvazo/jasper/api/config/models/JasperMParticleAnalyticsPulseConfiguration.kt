/*
 * Holds the serializable pulse settings, where each field stays null when absent, and companion
 * constants that give fallback values for enablement and the ad and playback frequencies.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperMParticleAnalyticsPulseConfiguration(
    val enabled: Boolean? = null,
    val frequencyDuringAdsInSeconds: Int? = null,
    val frequencyDuringPlaybackInSeconds: Int? = null
) {
    companion object {
        const val PULSE_ENABLED_DEFAULT = false
        const val PULSE_FREQUENCY_DURING_ADS_IN_SECONDS_DEFAULT = 5
        const val PULSE_FREQUENCY_DURING_PLAYBACK_IN_SECONDS_DEFAULT = 30
        /**
         * DEFAULT leaves every field null and does not carry the constant values.
         */
        val DEFAULT = JasperMParticleAnalyticsPulseConfiguration()
    }
}
