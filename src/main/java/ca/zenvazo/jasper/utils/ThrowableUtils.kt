/*
 * Tells whether a throwable is an HttpResponseException carrying the given status.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.http.HttpResponseException

fun Throwable.isHttpErrorCode(code: Int): Boolean {
    return (this is HttpResponseException && this.httpResponse.statusCode == code)
}
