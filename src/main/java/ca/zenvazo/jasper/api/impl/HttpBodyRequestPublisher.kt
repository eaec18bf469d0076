/*
 * Publishes the raw response body as a String with no decoding: a 2xx response yields its body
 * text, and any other status throws HttpResponseException.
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

internal class HttpBodyRequestPublisher(
    override val builder: RequestBuilder,
    headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider,
    httpRequestFactory: HttpRequestFactory
) : HttpRequestPublisher<String>(
    httpRequestFactory = httpRequestFactory,
    headerProvider = headerProvider
) {
    override fun processResponse(response: HttpResponse): String {
        // This is the same 200..299 range that the typed publisher uses, so both kinds of request
        // treat each status the same way.
        return if (response.statusCode in 200..299) {
            successfulResponse(response)
        } else {
            throw HttpResponseException(response)
        }
    }

    /**
     * Unlike the typed publisher, a null body is not an error here; it becomes an empty string.
     */
    private fun successfulResponse(response: HttpResponse): String = response.bodyString ?: ""
}
