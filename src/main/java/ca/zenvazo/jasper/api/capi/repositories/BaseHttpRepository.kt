/*
 * Gives repository subclasses helpers that start HTTP calls through the injected
 * JasperHttpRequestFactory and that wrap their failures. Each execute overload does the same
 * steps: it logs the method and URL, asks the factory for a publisher, starts it, registers it
 * with the caller's CancellableManager and returns it. One overload decodes the body with the
 * given deserializer, and the other yields the raw body string. executeLambda packages a block
 * that calls execute as a Promise. wrapApiException turns HTTP failures into HttpApiException,
 * tagged with the apiId that each subclass supplies.
 */
package ca.zenvazo.jasper.api.capi.repositories

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.RequestContext
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.getBodyString
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.serialization.DeserializationStrategy
import org.reactivestreams.Publisher

abstract class BaseHttpRepository(private val httpRequestFactory: JasperHttpRequestFactory) {

    /**
     * The block receives a CancellableManager that it can pass to execute, so the publishers it
     * starts are registered there.
     */
    internal fun <T> executeLambda(executionBlock: (CancellableManager) -> Publisher<T>): Promise<T> {
        return Promise.from(ColdPublisher(executionBlock))
    }

    internal fun <T: Any> execute(
            request: RequestBuilder,
            deserializer: DeserializationStrategy<out T>,
            cancellableManager: CancellableManager,
            requestContext: RequestContext? = null
    ): ExecutablePublisher<T> {
        JasperLogger.instance.d(TAG, request.method.name + ": " + request.buildUrl())
        val executablePublisher = httpRequestFactory.createHttpRequestPublisher(deserializer, request, requestContext = requestContext)
        // The request is started here, before any caller subscribes, and is then added to
        // cancellableManager.
        executablePublisher.execute()
        cancellableManager.add(executablePublisher)
        return executablePublisher
    }

    internal fun execute(
            request: RequestBuilder,
            cancellableManager: CancellableManager,
            requestContext: RequestContext? = null
    ): ExecutablePublisher<String> {
        JasperLogger.instance.d(TAG, request.method.name + ": " + request.buildUrl())
        val executablePublisher = httpRequestFactory.createHttpRequestPublisher(request, requestContext = requestContext)
        executablePublisher.execute()
        cancellableManager.add(executablePublisher)
        return executablePublisher
    }

    internal fun <T> Publisher<T>.wrapApiException(
        callId: String? = null
    ): Publisher<T> {
        // callId only labels the log line and the wrapped exception; when it is null, the string
        // template writes "null".
        return onErrorResumeNext { throwable ->
            JasperLogger.instance.e(TAG, "$callId: API error " + throwable.message)
            // Only HttpResponseException is wrapped, after its body is logged when one can be
            // read; any other error is passed on unchanged.
            if (throwable is HttpResponseException) {
                throwable.httpResponse.getBodyString()?.let { httpErrorBody ->
                    JasperLogger.instance.e(TAG, httpErrorBody)
                }
                return@onErrorResumeNext Publishers.error(
                    HttpApiException(
                        apiId = apiId,
                        callId = callId,
                        cause = throwable
                    )
                )
            } else {
                return@onErrorResumeNext Publishers.error(throwable)
            }
        }
    }

    companion object {
        private const val TAG = "JasperHttp"
    }

    /**
     * Each subclass names its API here, and wrapApiException copies this value into every
     * HttpApiException it builds.
     */
    internal abstract val apiId: String
}
