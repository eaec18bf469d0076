package ca.zenvazo.jasper.api.config

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import org.reactivestreams.Publisher

interface JasperConfigurationUseCase {
    fun getConfiguration(): Publisher<JasperBrandConfiguration>
    /**
     * Synchronous, unlike getConfiguration; null means no override is returned.
     */
    fun getConfigurationOverride(): JasperBrandConfiguration?
}
