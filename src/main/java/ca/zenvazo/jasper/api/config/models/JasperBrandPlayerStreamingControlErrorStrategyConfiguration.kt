/*
 * Models the streaming-control error strategy: one enabled flag over nullable per-platform
 * subsections, all null unless the payload sets them.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * The error strategy (retries, timeouts) per platform, behind one switch.
 */
@Serializable
data class JasperBrandPlayerStreamingControlErrorStrategyConfiguration(
    val enabled: Boolean? = null,
    val android: JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration? = null,
    val ios: JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration? = null,
    val tvos: JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration? = null,
    val web: JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration? = null,
) {
    companion object {
        /**
         * No switch set and no platform subsection.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlErrorStrategyConfiguration()
    }
}

/**
 * Android retry count, delay and connection and read timeouts, the latter in milliseconds as the
 * names state; each stays null when the payload omits it.
 */
@Serializable
data class JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration(
    val minimumNumberOfRetries: Int? = null,
    val minimumDelayBetweenRetriesInMilliseconds: Int? = null,
    val connectionTimeoutInMilliseconds: Int? = null,
    val readTimeoutInMilliseconds: Int? = null,
) {
    companion object {
        /**
         * Matches an empty android object, since every field defaults to null.
         */
        val DEFAULT = JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration()
    }
}
