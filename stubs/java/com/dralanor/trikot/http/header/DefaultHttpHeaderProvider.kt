// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http.header

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * Sends the request's own headers and nothing else.
 */
open class DefaultHttpHeaderProvider : HttpHeaderProvider {
    override fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder): Publisher<Map<String, String>> =
        just(requestBuilder.headers)

    override fun processHttpResponse(response: HttpResponse) {}
}
