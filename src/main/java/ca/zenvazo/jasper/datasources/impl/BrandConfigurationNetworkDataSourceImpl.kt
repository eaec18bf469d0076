/*
 * Fetches a brand configuration over HTTP and deserializes it, with retries, and hands the base
 * data source the expiring storage data source as its cache. When the publisher returned by
 * internalRead is run, it builds a cold publisher that creates and executes a new HTTP request
 * publisher for each subscription. That cold publisher is wrapped with linear retry backoff and
 * turned into a promise. The promise's success or final error is forwarded through dispatchSuccess
 * or dispatchError.
 */
package ca.zenvazo.jasper.datasources.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.impl.FixedDeserializableHttpRequestPublisher
import ca.zenvazo.jasper.datasources.ExpiringStorageDataSource
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationDataSourceRequest
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationNetworkDataSource
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff

import com.dralanor.trikot.datasources.BaseDataSource
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise

internal class BrandConfigurationNetworkDataSourceImpl(
    storageDataSource: ExpiringStorageDataSource<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration>,
    private val httpRequestFactory: HttpRequestFactory
) : BaseDataSource<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration>(storageDataSource),
    JasperRemoteConfigurationNetworkDataSource {
        override fun internalRead(request: JasperRemoteConfigurationDataSourceRequest): ExecutablePublisher<JasperBrandConfiguration> {
        return object : BaseExecutablePublisher<JasperBrandConfiguration>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                // Being cold, the factory runs again on every subscription, so each retry by
                // applyHttpRetryBackoff sends a new request instead of reusing a failed one.
                val factory = ColdPublisher<JasperBrandConfiguration> { coldPublisherCancellableManager ->
                    FixedDeserializableHttpRequestPublisher(
                        deserializer = JasperBrandConfiguration.serializer(),
                        builder = request.requestBuilder,
                        httpRequestFactory = httpRequestFactory
                    )
                        .apply {
                            // The request starts right away. Registering it with the
                            // subscription's manager means cancelling that subscription also
                            // cancels the in-flight request.
                            execute()
                            coldPublisherCancellableManager.add(this)
                        }
                }

                // With maximumNumberOfRetries = 2 there are at most three attempts before the error reaches
                // dispatchError.
                Promise.from(factory.applyHttpRetryBackoff(true, LinearBackoffPolicy(maximumNumberOfRetries = 2)))
                    .onSuccess { dispatchSuccess(it) }
                    .onError { dispatchError(it) }
            }
        }
    }
}
