/*
 * Combines a possibly absent base configuration with an override into one configuration, building
 * a new instance when a base exists and returning the override itself otherwise.
 */
@file:JvmName("JasperBrandApiConfigurationKt")

package ca.zenvazo.jasper.api.config.models

// Non-null values of [other] take precedence over the receiver's values.
fun JasperBrandApiConfiguration?.mergeWith(other: JasperBrandApiConfiguration): JasperBrandApiConfiguration {
    // With base capiBaseUrl "a" and override null, the result is "a"; an override
    // usePlaybackEndpoint of false still beats a base true, because ?: falls through only on null.
    return this?.let {
        JasperBrandApiConfiguration(
            capiBaseUrl = other.capiBaseUrl ?: it.capiBaseUrl,
            recoBaseUrl = other.recoBaseUrl ?: it.recoBaseUrl,
            recoBookmarkIntervalUrl = other.recoBookmarkIntervalUrl ?: it.recoBookmarkIntervalUrl,
            drmLicenceServerUrl = other.drmLicenceServerUrl ?: it.drmLicenceServerUrl,
            usePlaybackEndpoint = other.usePlaybackEndpoint ?: it.usePlaybackEndpoint,
            multiLanguageEnabled = other.multiLanguageEnabled ?: it.multiLanguageEnabled
        )
    } ?: other
}
