package ca.zenvazo.lib.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to be able to add custom headers whitout the need to set them at all requests.
 */
class RequestHeaderInterceptor(networkHeaders: Set<Pair<String, String>>) : Interceptor {

    /**
     * Copied so that later changes to the caller's set do not change the headers sent.
     */
    private val networkHeaders = setOf(*networkHeaders.toTypedArray())

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()
        // header() replaces any existing value with the same name, so these values override ones
        // set on the request.
        networkHeaders.forEach { header: Pair<String, String> ->
            builder.header(header.first, header.second)
        }

        val newRequest = builder.build()

        return chain.proceed(newRequest)
    }
}
