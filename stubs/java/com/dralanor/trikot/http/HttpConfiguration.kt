// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import kotlinx.serialization.json.Json

object HttpConfiguration {
    var httpRequestFactory: HttpRequestFactory = OkHttpRequestFactory()
    var defaultHttpHeaderProvider: HttpHeaderProvider = DefaultHttpHeaderProvider()

    /**
     * Decodes the bodies; keys the models do not know are skipped, and loose JSON (unquoted
     * strings and keys) is read.
     */
    var json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
