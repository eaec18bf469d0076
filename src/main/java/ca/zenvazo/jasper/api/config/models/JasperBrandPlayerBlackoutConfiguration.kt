package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Data class containing the blackout configuration for the Jasper Player.
 *
 * @param enabled Flag indicating if the blackout feature is enabled.
 * @param pulseIntervalInSeconds The interval, in seconds, for the blackout pulse.
 */
@Serializable
data class JasperBrandPlayerBlackoutConfiguration(
    val enabled: Boolean? = null,
    val pulseIntervalInSeconds: Int? = null,
) {

    companion object {
        const val BLACKOUT_ENABLED_DEFAULT: Boolean = true
        const val BLACKOUT_PULSE_INTERVAL_DEFAULT: Int = 20 // seconds

        /**
         * DEFAULT leaves both fields null; it does not carry the BLACKOUT_*_DEFAULT values.
         */
        val DEFAULT: JasperBrandPlayerBlackoutConfiguration = JasperBrandPlayerBlackoutConfiguration()
    }
}

/**
 * Non-null fields of other win field by field; a null receiver returns other unchanged.
 */
fun JasperBrandPlayerBlackoutConfiguration?.mergeWith(
    other: JasperBrandPlayerBlackoutConfiguration
): JasperBrandPlayerBlackoutConfiguration {
    return this?.let {
        JasperBrandPlayerBlackoutConfiguration(
            enabled = other.enabled ?: it.enabled,
            pulseIntervalInSeconds = other.pulseIntervalInSeconds ?: it.pulseIntervalInSeconds
        )
    } ?: other
}
