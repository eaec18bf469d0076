/*
 * Streams a brand configuration, building a fresh remote config read each time connectivity
 * changes. The request path joins the version, brand, environment, platform and file name, and the
 * same path with slashes turned into underscores serves as the cache key. A connected read
 * refreshes the cache unless the last emission for that key was already connected. While offline,
 * a read error is replaced by the injected offline configuration, or by the default if that is
 * notConfigured; online results pass through untouched.
 */
package ca.zenvazo.jasper.api.config.impl

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationDataSourceRequest
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationNetworkDataSource
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.mutable

import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

/**
 * By default the offline source emits notConfigured, so an offline read error resolves to
 * JasperBrandConfiguration.default.
 */
internal class JasperBrandConfigurationRepositoryImpl(
    private val platform: JasperPlatform,
    private val connectivityPublisher: Publisher<ConnectivityState>,
    private val networkDataSource: JasperRemoteConfigurationNetworkDataSource,
    private val defaultOfflineBrandConfiguration: Publisher<JasperBrandConfiguration> =
        JasperBrandConfiguration.notConfigured.just()
) : JasperBrandConfigurationRepository {

    companion object {
        private const val TAG = "JasperBrandConfigurationRepository"
        // The system property jasper.remote_config_url, when set, points it elsewhere (e.g. at the backend stand-in).
        private val BASE_REMOTE_CONFIG_URL = System.getProperty("jasper.remote_config_url") ?: "https://config.jasperplayer.com/"
        private const val REMOTE_CONFIG_FILENAME = "config.json"

        /**
         * This is also the first path segment, so it is part of every URL and cacheableId built
         * here.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        const val REMOTE_CONFIG_MIGRATE_VERSION = "v20231031"
    }

    override val remoteConfigMigrateVersion: String = REMOTE_CONFIG_MIGRATE_VERSION

    // Initialize didFirstRead with an empty map
    private var didFirstRead = AtomicReference(mapOf<String, Boolean>())

    override fun configuration(
        brand: JasperBrand,
        environment: JasperBrandConfigurationEnvironment
    ): Publisher<DataState<JasperBrandConfiguration, Throwable>> {
        @Suppress("CascadeIf")
        return connectivityPublisher.distinctUntilChanged().switchMap { state ->
            val baseRequestBuilder = buildBaseRequest(brand, environment)

            JasperLogger.getInstance().d(
                TAG,
                "RemoteConfig url: ${baseRequestBuilder.buildUrl()}, Timeout: ${baseRequestBuilder.timeout}}"
            )

            // path is always set in buildBaseRequest, so the !! holds; a path "a/b/config.json"
            // gives the key "a_b_config.json".
            val cachePath = baseRequestBuilder.path!!.replace('/', '_')
            val hasConnectivity = state != ConnectivityState.NONE

            // Check if we have already read the config from the network
            val didReadFirstConfiguration = didFirstRead.value[cachePath] == true
            // The cache is refreshed only when connected and the key is not marked true. For
            // example, going offline and then online refreshes on the online emission; going
            // offline again stores false, so the next online emission refreshes once more.
            val shouldRefreshCache = !didReadFirstConfiguration && hasConnectivity

            val dataSourceRequest = JasperRemoteConfigurationDataSourceRequest(
                requestBuilder = baseRequestBuilder,
                cacheableId = cachePath,
                requestType = if (shouldRefreshCache) {
                    DataSourceRequest.Type.REFRESH_CACHE
                } else {
                    DataSourceRequest.Type.USE_CACHE
                }
            )

            // This write comes after the check above, so the current emission reads the previous
            // state for this key.
            didFirstRead.mutable {
                it[cachePath] = hasConnectivity
            }

            networkDataSource.read(dataSourceRequest).run {
                if (!hasConnectivity) {
                    // Return the Offline config when we have no connectivity
                    switchMap {
                        // Only error states fall back; a notConfigured value from the offline
                        // publisher is replaced by the built-in default.
                        if (it.isError()) {
                            defaultOfflineBrandConfiguration.map { offlineConfig ->
                                if (offlineConfig != JasperBrandConfiguration.notConfigured) {
                                    JasperLogger.getInstance()
                                        .d(TAG, "No connectivity -> using offline configuration")
                                    DataState.Data(offlineConfig)
                                } else {
                                    JasperLogger.getInstance()
                                        .d(TAG, "No connectivity -> using default configuration")
                                    DataState.Data(JasperBrandConfiguration.default)
                                }
                            }
                        } else {
                            JasperLogger.getInstance()
                                .d(TAG, "No connectivity -> using cached configuration")
                            // Non-error states, such as cached data, are forwarded unchanged as a
                            // single-item publisher.
                            it.just()
                        }
                    }
                } else {
                    JasperLogger.getInstance()
                        .d(TAG, "Has connectivity -> using online configuration")
                    // While connected, the data source stream is returned as is, so its errors
                    // reach the caller without any fallback.
                    this
                }
            }
        }
    }

    private fun buildBaseRequest(
        brand: JasperBrand,
        environment: JasperBrandConfigurationEnvironment
    ): RequestBuilder {
        return RequestBuilder().apply {
            baseUrl = BASE_REMOTE_CONFIG_URL
            // The segment order fixes both the URL and the cache key:
            // version/remoteConfigName/environment value/platform configValue/config.json.
            path = listOf(
                REMOTE_CONFIG_MIGRATE_VERSION,
                brand.remoteConfigName,
                environment.value,
                platform.configValue,
                REMOTE_CONFIG_FILENAME
            ).joinToString("/")
        }
    }
}
