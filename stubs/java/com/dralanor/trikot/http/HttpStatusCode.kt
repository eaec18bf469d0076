// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

enum class HttpStatusCode(val statusCode: Int) {
    SUCCESS(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500)
}
