// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.http

/**
 * The body as UTF-8 text, or null when there is none.
 */
fun HttpResponse.getBodyString(): String? = bodyString
