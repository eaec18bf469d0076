package ca.zenvazo.jasper.api.config.models

/**
 * Each field set in other wins over this receiver's value. A null receiver returns other
 * unchanged.
 */
fun JasperBrandChromecastConfiguration?.mergeWith(other: JasperBrandChromecastConfiguration): JasperBrandChromecastConfiguration {
    if (this == null) return other
    return JasperBrandChromecastConfiguration(
        enabled = other.enabled ?: this.enabled,
        configPath = other.configPath ?: this.configPath,
        buttonVisibleDuringAds = other.buttonVisibleDuringAds ?: this.buttonVisibleDuringAds,
        surroundSoundEnabled = other.surroundSoundEnabled ?: this.surroundSoundEnabled
    )

}
