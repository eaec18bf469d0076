/*
 * Supplies the cast player's brand configuration. Each emitted player configuration picks a brand
 * and environment, and that pair's repository stream keeps only its data states. Each of those
 * values is merged with the player's own override. Because switchMap is used, a newly emitted
 * player configuration drops the stream for the previous brand and environment.
 */
package ca.zenvazo.jasper.api.config.impl

import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

class JasperCastConfigurationUseCaseImpl(
    brandConfigurationRepository: JasperBrandConfigurationRepository,
    castPlayerConfiguration: Publisher<JasperCastPlayerConfiguration>
) : JasperCastConfigurationUseCase {
    /**
     * Loading and error states never reach subscribers, so nothing is emitted for a player
     * configuration until its repository stream produces data.
     */
    override val configuration: Publisher<JasperBrandConfiguration> = castPlayerConfiguration.switchMap { playerConfiguration: JasperCastPlayerConfiguration ->
        brandConfigurationRepository.configuration(playerConfiguration.brand, playerConfiguration.brandConfigurationEnvironment)
            .filterIsData()
            .map { brandConfiguration: DataState.Data<JasperBrandConfiguration, Throwable> ->
                brandConfiguration.value.mergeWith(playerConfiguration.configurationOverride)
            }
    }
}
