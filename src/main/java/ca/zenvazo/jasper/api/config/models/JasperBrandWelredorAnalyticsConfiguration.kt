package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * A Jasper Brand's Welredor analytics tracking configuration.
 *
 * @property enabled Whether to track Welredor events when using this brand's player.
 */
@Serializable
data class JasperBrandWelredorAnalyticsConfiguration(
    val enabled: Boolean? = null,
) {
    /**
     * Nullable [enabled] keeps an unset value distinct from an explicit false; this constant is
     * the fallback.
     */
    companion object {
        /** The default value of [enabled]. */
        const val ENABLED_DEFAULT = false
    }
}
