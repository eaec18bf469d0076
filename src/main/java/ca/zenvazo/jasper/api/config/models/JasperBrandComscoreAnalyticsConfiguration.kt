package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Comscore configuration
 */
@Serializable
data class JasperBrandComscoreAnalyticsConfiguration(
    /**
     * Default station code sent with Comscore metadata.
     */
    val defaultStationCode: Int? = null,
    /**
     * Whether Comscore analytics is enabled.
     */
    val enabled: Boolean? = null,
)
