/*
 * Turns a 2xx HTTP response into a typed value. The `processResponse` override, a hook of the
 * trikot `HttpRequestPublisher`, checks the status code and then decodes the body text through the
 * `Json` instance given at construction. Any other status ends in an exception.
 */
package ca.zenvazo.jasper.api.impl

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.requestPublisher.HttpRequestPublisher

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * Request publisher that decodes a successful response body
 * with the given deserializer.
 */
internal class FixedDeserializableHttpRequestPublisher<T>(deserializer: DeserializationStrategy<T>,
                                                          override val builder: RequestBuilder,
                                                          headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider,
                                                          private val json: Json = HttpConfiguration.json,
                                                          httpRequestFactory: HttpRequestFactory) : HttpRequestPublisher<T>(httpRequestFactory = httpRequestFactory, headerProvider = headerProvider) {
    private val deserializer: DeserializationStrategy<T> = deserializer

    override fun processResponse(response: HttpResponse): T {
        // Any status from 200 through 299 counts as success, so a 204 still goes on to decoding,
        // while a 301 or a 404 throws HttpResponseException carrying the whole response.
        return if (response.statusCode in 200..299) {
            successfulResponse(response)
        } else {
            throw HttpResponseException(response)
        }
    }

    private fun successfulResponse(response: HttpResponse): T {
        // A null body fails with IllegalStateException from error() instead of being decoded, and
        // any decoding error from json reaches the caller unchanged.
        val bodyString = response.bodyString ?: error("Cannot process an empty bodyString response")
        return json.decodeFromString(deserializer, bodyString)
    }
}
