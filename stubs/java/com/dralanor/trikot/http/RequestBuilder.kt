// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

import java.net.URLEncoder

/**
 * What an HTTP request is made of. The URL is baseUrl, then path, then the parameters as a query.
 */
class RequestBuilder {
    @set:JvmName("assignBaseUrl")
    var baseUrl: String? = null

    @set:JvmName("assignPath")
    var path: String? = null

    @set:JvmName("assignParameters")
    var parameters: Map<String, String> = emptyMap()

    @set:JvmName("assignHeaders")
    var headers: Map<String, String> = emptyMap()

    var method: HttpMethod = HttpMethod.GET

    /**
     * The body to send: a String, a ByteArray or null.
     */
    var body: Any? = null

    /**
     * In seconds; null keeps the client's own.
     */
    var timeout: Int? = null

    fun setBaseUrl(baseUrl: String?) {
        this.baseUrl = baseUrl
    }

    fun setPath(path: String?) {
        this.path = path
    }

    fun setParameters(parameters: Map<String, String>) {
        this.parameters = parameters
    }

    fun setHeaders(headers: Map<String, String>) {
        this.headers = headers
    }

    fun buildUrl(): String {
        val base = baseUrl.orEmpty()
        val currentPath = path.orEmpty()
        val url = when {
            currentPath.isEmpty() -> base
            base.isEmpty() -> currentPath
            base.endsWith("/") && currentPath.startsWith("/") -> base + currentPath.substring(1)
            base.endsWith("/") || currentPath.startsWith("/") -> base + currentPath
            else -> "$base/$currentPath"
        }
        if (parameters.isEmpty()) return url
        val query = parameters.entries.joinToString("&") { (key, value) ->
            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
        }
        return url + (if (url.contains("?")) "&" else "?") + query
    }

    fun copy(): RequestBuilder = RequestBuilder().also {
        it.baseUrl = baseUrl
        it.path = path
        it.parameters = parameters
        it.headers = headers
        it.method = method
        it.body = body
        it.timeout = timeout
    }
}
