package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Wraps all available streaming control configuration.
 *
 * @property liveErrorStrategyConfiguration error strategy configuration for live stream.
 * @property vodErrorStrategyConfiguration error strategy configuration for VoD stream.
 * @property liveBufferingConfiguration buffering configuration for live stream.
 * @property vodBufferingConfiguration buffering configuration for VoD stream.
 * @property baseConfiguration base player configuration.
 */
@Serializable
public data class JasperBrandPlayerStreamingControlConfiguration(
    val liveErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val vodErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val liveBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val vodBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration? = null
) {

    /**
     * DEFAULT comes from the no-argument constructor, so all five sections are null. Because this
     * is a data class, any instance with no sections set compares equal to DEFAULT. The four
     * ENABLED_DEFAULT values are all false. They are compile-time constants, so callers copy the
     * value in when they compile, and a change here only reaches them once they are recompiled.
     */
    public companion object {
        /**
         * Default state of [JasperBrandPlayerStreamingControlConfiguration].
         */
        public val DEFAULT: JasperBrandPlayerStreamingControlConfiguration =
            JasperBrandPlayerStreamingControlConfiguration()

        /**
         * Default enabled state of the VoD buffering configuration.
         */
        public const val VOD_BUFFERING_CONFIGURATION_ENABLED_DEFAULT: Boolean = false

        /**
         * Default enabled state of the live buffering configuration.
         */
        public const val LIVE_BUFFERING_CONFIGURATION_ENABLED_DEFAULT: Boolean = false

        /**
         * Default enabled state of the VoD error strategy configuration.
         */
        public const val VOD_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT: Boolean = false

        /**
         * Default enabled state of the live error strategy configuration.
         */
        public const val LIVE_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT: Boolean = false
    }
}
