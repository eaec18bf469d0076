// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
    HEAD
}
