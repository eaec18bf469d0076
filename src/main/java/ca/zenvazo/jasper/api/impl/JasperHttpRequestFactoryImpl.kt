/*
 * Implements JasperHttpRequestFactory by keeping one HttpRequestFactory and passing it to every
 * publisher it creates. The generic overload returns a publisher that decodes the body into T with
 * the given deserializer. The overload without a deserializer returns the body as a String.
 */
package ca.zenvazo.jasper.api.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.RequestContext

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher

import kotlinx.serialization.DeserializationStrategy

internal class JasperHttpRequestFactoryImpl(private val httpRequestFactory: HttpRequestFactory) :
    JasperHttpRequestFactory {
    override fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        requestContext: RequestContext?
    ): ExecutablePublisher<T> {
        // No Json instance is passed here, so decoding falls back to the publisher's default,
        // HttpConfiguration.json.
        return FixedDeserializableHttpRequestPublisher(
            deserializer = deserializer,
            builder = requestBuilder,
            headerProvider = headerProvider,
            httpRequestFactory = httpRequestFactory
        )
    }

    override fun createHttpRequestPublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        requestContext: RequestContext?
    ): ExecutablePublisher<String> {
        // Each call builds a new publisher, and only the HttpRequestFactory is shared between
        // them.
        return HttpBodyRequestPublisher(builder = requestBuilder, headerProvider = headerProvider, httpRequestFactory = httpRequestFactory)
    }
}
