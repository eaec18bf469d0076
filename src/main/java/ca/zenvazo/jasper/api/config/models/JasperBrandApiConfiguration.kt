/*
 * Serializable per-brand set of API endpoints and feature flags, where every field is nullable and
 * defaults to null so that instances can be merged.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandApiConfiguration(
    val capiBaseUrl: String? = null,
    val recoBaseUrl: String? = null,
    val recoBookmarkIntervalUrl: String? = null,
    val drmLicenceServerUrl: String? = null,
    val usePlaybackEndpoint: Boolean? = null,
    val multiLanguageEnabled: Boolean? = null,
) {
    companion object {
        /**
         * These are constants only: the data class never reads them, so a null field stays null
         * through construction and mergeWith.
         */
        const val API_BASE_URL_DEFAULT = "unconfiguredBaseUrl"
        const val BOOKMARK_INTERVAL_URL_DEFAULT = "unconfiguredBookmarkIntervalUrl"
        const val USE_PLAYBACK_ENDPOINT_DEFAULT = false
        const val MULTI_LANGUAGE_ENABLED_DEFAULT = false
    }
}
