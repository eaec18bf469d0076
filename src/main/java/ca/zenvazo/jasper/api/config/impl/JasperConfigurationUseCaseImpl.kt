/*
 * Builds the validated brand configuration for one fixed brand and environment. Repository data is
 * merged with configurationOverride. If the merged result fails the validator, it is swapped for
 * the unavailable configuration. The same merge and validation step serves both the long-lived
 * configuration stream and the one-shot fetchConfiguration promise.
 */
package ca.zenvazo.jasper.api.config.impl

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.JasperConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.validation.JasperBrandConfigurationValidator
import ca.zenvazo.jasper.api.config.validation.impl.JasperBrandConfigurationValidatorImpl
import ca.zenvazo.jasper.utils.toPromise
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import org.reactivestreams.Publisher

class JasperConfigurationUseCaseImpl(
    private val brandConfigurationRepository: JasperBrandConfigurationRepository,
    override val configurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.default,
    private val brand: JasperBrand,
    private val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment,
    private val configurationValidator: JasperBrandConfigurationValidator = JasperBrandConfigurationValidatorImpl()
) : JasperConfigurationUseCase {
    /**
     * Only data states pass, so loading and error states from the repository are ignored here
     * rather than turned into the unavailable configuration.
     */
    private val brandConfiguration: Publisher<JasperBrandConfiguration> = brandConfigurationRepository.configuration(brand, brandConfigurationEnvironment)
        .filterIsData()
        .map { brandConfiguration: DataState.Data<JasperBrandConfiguration, Throwable> -> brandConfiguration.value }

    /**
     * Being shared, every subscriber sees the same merged result, and the repository stream is not
     * subscribed once per subscriber.
     */
    override val configuration: Publisher<JasperBrandConfiguration> = brandConfiguration.map { configuration -> mergeValidateAndSanitize(configuration) }.shared()

    /**
     * This opens its own repository call instead of reusing the shared stream, and it resolves
     * through the same merge and validation step.
     */
    fun fetchConfiguration(): Promise<JasperBrandConfiguration> = brandConfigurationRepository.configuration(brand, brandConfigurationEnvironment)
        .toPromise()
        .onSuccessReturn { configuration -> Promise.resolve(mergeValidateAndSanitize(configuration)) }

    private fun mergeValidateAndSanitize(configuration: JasperBrandConfiguration): JasperBrandConfiguration {
        val mergedConfiguration = configuration.mergeWith(configurationOverride)
        // Validation runs on the merged result, so an override can make a valid fetched
        // configuration invalid. Any failure replaces the whole configuration with unavailable,
        // with no partial correction.
        return if (!configurationValidator.isValid(mergedConfiguration)) JasperBrandConfiguration.unavailable else mergedConfiguration
    }
}
