/*
 * Accepts a URL string only when it is non-blank, parses, and its host isn't localhost.
 */
package ca.zenvazo.jasper.extension

import io.ktor.http.Url

fun Url.Companion.isValid(urlString: String): Boolean {
    if (urlString.isBlank())
        return false
    return try {
        Url(urlString).host != "localhost"
    } catch (e: Throwable) {
        false
    }
}
