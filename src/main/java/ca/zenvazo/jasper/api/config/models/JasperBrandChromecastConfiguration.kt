package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be absent from the payload.
 */
@Serializable
data class JasperBrandChromecastConfiguration(
    val enabled: Boolean? = null,
    val configPath: String? = null,
    val buttonVisibleDuringAds: Boolean? = null,
    val surroundSoundEnabled: Boolean? = null,
) {

    companion object {

        /**
         * configPath has no default constant here.
         */
        const val CHROMECAST_ENABLED_DEFAULT = false
        const val CHROMECAST_BUTTON_VISIBLE_DURING_ADS_DEFAULT = false
        const val CHROMECAST_SURROUND_SOUND_ENABLED_DEFAULT = false
    }
}
