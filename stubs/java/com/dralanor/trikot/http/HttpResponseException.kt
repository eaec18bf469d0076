// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

/**
 * A response whose status the caller does not accept.
 */
open class HttpResponseException(val httpResponse: HttpResponse) :
    Exception("HTTP request failed with status ${httpResponse.statusCode}")
