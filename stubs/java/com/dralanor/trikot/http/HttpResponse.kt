// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

interface HttpResponse {
    val statusCode: Int
    val bodyByteArray: ByteArray?
    val headers: Map<String, String>
    val source: ResponseSource

    enum class ResponseSource {
        UNKNOWN,
        NETWORK,
        CACHE
    }
}

/**
 * The body as UTF-8 text, or null when there is none.
 */
val HttpResponse.bodyString: String?
    get() = bodyByteArray?.decodeToString()
