/*
 * Builds executable HTTP request publishers from a request builder, either emitting the raw
 * response as a String or decoding it with a kotlinx.serialization strategy.
 */
package ca.zenvazo.jasper.api

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import kotlinx.serialization.DeserializationStrategy

interface JasperHttpRequestFactory {
    /**
     * Both overloads default to a fresh DefaultHttpHeaderProvider and a null request context.
     */
    fun createHttpRequestPublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider = DefaultHttpHeaderProvider(),
        requestContext: RequestContext? = null,
    ): ExecutablePublisher<String>

    /**
     * Because of out T, a deserializer for a subtype of T can back a publisher of T.
     */
    fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<out T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider = DefaultHttpHeaderProvider(),
        requestContext: RequestContext? = null
    ): ExecutablePublisher<T>
}
