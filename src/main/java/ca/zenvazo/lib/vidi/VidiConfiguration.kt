package ca.zenvazo.lib.vidi

import android.os.Bundle
import ca.zenvazo.lib.brand.Brand

/**
 * Contains all configuration that the [VidiPlayer] needs to operate.
 *
 * @property baseUrl The base url.
 * @property destination The app/brand for which the configuration is meant for.
 * @property brand The brand to be used by the player.
 * @property platform The platform (android) for which the configuration is meant for.
 * @property recoUrl The url for the content provider for recommendations.
 * @property recoIntervalUrl Interval update for recommendations url.
 * @property profileUrl The profiles URL.
 * @property brandConfigUrl Internal configuration field which can be set directly or is
 * constructed from the default config location and the [brand]'s remote config name.
 * @property deviceId The device ID.
 * @property forcedDrmLevel Forces a DRM level.
 * @property brandExtras Extras provided by the brand.
 * @property logVerbose Whether logging is verbose.
 */
data class VidiConfiguration(
    val baseUrl: String,
    val destination: String,
    val brand: Brand,
    val platform: String = DEFAULT_PLATFORM,
    val recoUrl: String? = null,
    val recoIntervalUrl: String? = null,
    val profileUrl: String? = null,
    val brandConfigUrl: String =
        "$DEFAULT_BRAND_CONFIG_BASE_URL/$DEFAULT_BRAND_CONFIG_PATH/${brand.remoteConfigName}/$DEFAULT_PROD_JSON",
    val deviceId: String? = null,
    val forcedDrmLevel: String? = null,
    val brandExtras: Bundle? = null,
    val logVerbose: Boolean = false,
) {
    /**
     * The brandConfigUrl default is only computed when the object is constructed. copy(brand = …)
     * keeps the old URL unless brandConfigUrl is also passed.
     */
    companion object {

        private const val DEFAULT_BRAND_CONFIG_BASE_URL = "https://config.example"
        private const val DEFAULT_BRAND_CONFIG_PATH = "config/vidi-player/v1/android"

        internal const val DEFAULT_PLATFORM = "android"
        private const val DEFAULT_PROD_JSON = "prod.json"
    }
}
