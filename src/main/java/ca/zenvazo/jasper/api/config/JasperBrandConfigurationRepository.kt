/*
 * Exposes brand configuration per brand and environment as a stream of data states that may carry
 * an error, plus the remote config version string.
 */
package ca.zenvazo.jasper.api.config

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface JasperBrandConfigurationRepository {
    fun configuration(
        brand: JasperBrand,
        environment: JasperBrandConfigurationEnvironment
    ): Publisher<DataState<JasperBrandConfiguration, Throwable>>

    val remoteConfigMigrateVersion: String
}
