/*
 * Bundles brand, configuration environment and override configuration for a cast player,
 * defaulting to production and the default brand configuration.
 */
package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

data class JasperCastPlayerConfiguration constructor(
    val brand: JasperBrand,
    val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment = JasperBrandConfigurationEnvironment.PRODUCTION,
    val configurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.default
) {
    /**
     * A null override falls back to JasperBrandConfiguration.default, while brand and environment
     * are kept as they are.
     */
    fun copyWithNewConfigurationOverride(configurationOverride: JasperBrandConfiguration?): JasperCastPlayerConfiguration =
        copy(configurationOverride = configurationOverride ?: JasperBrandConfiguration.default)
}
