// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Gives the headers sent with a request, and sees each response.
 */
interface HttpHeaderProvider {
    fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder): Publisher<Map<String, String>>
    fun processHttpResponse(response: HttpResponse)
}
