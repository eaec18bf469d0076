// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

interface HttpRequest {
    /**
     * Sends the request; the response (whatever its status) or the transport error comes on the
     * publisher. Cancelling the manager cancels the call.
     */
    fun execute(cancellableManager: CancellableManager): Publisher<HttpResponse>
}

interface HttpRequestFactory {
    fun request(requestBuilder: RequestBuilder): HttpRequest
}
