// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.reactivestreams.Publisher
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Performs the requests with OkHttp.
 */
class OkHttpRequestFactory(private val client: OkHttpClient = OkHttpClient()) : HttpRequestFactory {
    override fun request(requestBuilder: RequestBuilder): HttpRequest = OkHttpRequest(client, requestBuilder)

    private class OkHttpRequest(private val client: OkHttpClient, private val builder: RequestBuilder) : HttpRequest {
        override fun execute(cancellableManager: CancellableManager): Publisher<HttpResponse> {
            val result = BehaviorSubjectImpl<HttpResponse>()
            val callClient = builder.timeout?.let { seconds ->
                client.newBuilder().callTimeout(seconds.toLong(), TimeUnit.SECONDS).build()
            } ?: client
            val call = try {
                callClient.newCall(buildRequest())
            } catch (throwable: Throwable) {
                result.error = throwable
                return result
            }
            cancellableManager.add { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    result.error = e
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val bytes = response.body?.bytes()
                        result.value = OkHttpResponse(
                            statusCode = response.code,
                            bodyByteArray = bytes,
                            headers = response.headers.toMap(),
                            source = if (response.networkResponse == null && response.cacheResponse != null) {
                                HttpResponse.ResponseSource.CACHE
                            } else {
                                HttpResponse.ResponseSource.NETWORK
                            }
                        )
                        result.complete()
                    } catch (e: IOException) {
                        result.error = e
                    } finally {
                        response.close()
                    }
                }
            })
            return result
        }

        private fun buildRequest(): Request {
            val body: RequestBody? = when (val content = builder.body) {
                null -> if (builder.method in listOf(HttpMethod.POST, HttpMethod.PUT, HttpMethod.PATCH)) ByteArray(0).toRequestBody() else null
                is ByteArray -> content.toRequestBody()
                else -> content.toString().toRequestBody()
            }
            return Request.Builder()
                .url(builder.buildUrl())
                .apply { builder.headers.forEach { (name, value) -> header(name, value) } }
                .method(builder.method.name, body)
                .build()
        }
    }

    private class OkHttpResponse(
        override val statusCode: Int,
        override val bodyByteArray: ByteArray?,
        override val headers: Map<String, String>,
        override val source: HttpResponse.ResponseSource
    ) : HttpResponse
}
