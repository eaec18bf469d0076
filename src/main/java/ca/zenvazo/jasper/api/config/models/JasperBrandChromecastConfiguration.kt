/*
 * Serializable Chromecast brand settings whose fields stay null when unset, plus default constants
 * and a merge that layers one configuration over another.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandChromecastConfiguration(
    val enabled: Boolean? = null,
    val configPath: String? = null,
    val buttonVisibleDuringAds: Boolean? = null,
    val surroundSoundEnabled: Boolean? = null,
) {

    companion object {

        /**
         * Fallback values for callers to use when the matching nullable field is null.
         */
        const val CHROMECAST_ENABLED_DEFAULT = false
        const val CHROMECAST_BUTTON_VISIBLE_DURING_ADS_DEFAULT = false
        const val CHROMECAST_SURROUND_SOUND_ENABLED_DEFAULT = false
    }
}

fun JasperBrandChromecastConfiguration?.mergeWith(other: JasperBrandChromecastConfiguration): JasperBrandChromecastConfiguration {
    // A null receiver returns other as is, keeping its nulls.
    if (this == null) return other
    // Each field takes other's value unless null, then falls back to this one's; for example,
    // other.enabled null with this.enabled true gives true.
    return JasperBrandChromecastConfiguration(
        enabled = other.enabled ?: this.enabled,
        configPath = other.configPath ?: this.configPath,
        buttonVisibleDuringAds = other.buttonVisibleDuringAds ?: this.buttonVisibleDuringAds,
        surroundSoundEnabled = other.surroundSoundEnabled ?: this.surroundSoundEnabled
    )

}
