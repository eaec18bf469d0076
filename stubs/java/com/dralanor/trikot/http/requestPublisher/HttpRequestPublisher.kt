// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http.requestPublisher

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * One HTTP call, made on execute: the headers of [headerProvider] are added to those of [builder],
 * and the response goes through processResponse, whose result (or exception) is published.
 */
abstract class HttpRequestPublisher<T>(
    private val httpRequestFactory: HttpRequestFactory,
    private val headerProvider: HttpHeaderProvider
) : BaseExecutablePublisher<T>() {
    abstract val builder: RequestBuilder

    protected abstract fun processResponse(response: HttpResponse): T

    override fun internalRun(cancellableManager: CancellableManager) {
        Promise.from(headerProvider.headerForURLRequest(cancellableManager, builder).first(), cancellableManager)
            .onSuccess { headers ->
                val request = builder.copy().apply { this.headers = this.headers + headers }
                Promise.from(httpRequestFactory.request(request).execute(cancellableManager), cancellableManager)
                    .onSuccess { response ->
                        headerProvider.processHttpResponse(response)
                        val result = try {
                            processResponse(response)
                        } catch (throwable: Throwable) {
                            dispatchError(throwable)
                            return@onSuccess
                        }
                        dispatchSuccess(result)
                    }
                    .onError { dispatchError(it) }
            }
            .onError { dispatchError(it) }
    }
}
