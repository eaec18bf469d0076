/*
 * Exposes a stream of brand configurations for use when casting.
 */
package ca.zenvazo.jasper.api.config

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import org.reactivestreams.Publisher

interface JasperCastConfigurationUseCase {
    val configuration: Publisher<JasperBrandConfiguration>
}
