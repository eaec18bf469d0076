/*
 * Logs each request, then reads the response body into a string and returns a rebuilt response
 * carrying that text with the original content type; a missing body throws IOException.
 */
package ca.zenvazo.lib.network

import zenvazo.log.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * For logging purposes
 *
 * @param tag custom TAG to define the logs origin.
 *
 */
class VidiLoggingInterceptor @JvmOverloads constructor(tag: String = "ZenvaZo") : Interceptor {

    private val log = Log.getInstance(tag)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        log.d("Request received: $request")
        val response = chain.proceed(request)
        // string() consumes the body, so the returned response needs a new body built from this
        // text.
        val rawJson = response.body?.string()
        val newResponse = response.newBuilder()
        val contentType = response.body?.contentType()
        if (rawJson == null) throw IOException("Empty Body")
        return newResponse.body(rawJson
                .toResponseBody(contentType))
                .build()
    }
}
