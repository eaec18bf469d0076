package ca.zenvazo.jasper.api.config

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import org.reactivestreams.Publisher

interface JasperConfigurationUseCase {
    val configuration: Publisher<JasperBrandConfiguration>
    /**
     * Synchronous, unlike configuration; null means no override is returned.
     */
    val configurationOverride: JasperBrandConfiguration?
}
