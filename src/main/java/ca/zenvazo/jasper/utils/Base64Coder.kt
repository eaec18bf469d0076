/*
 * Decodes a Base64 string into text with the Ktor decodeBase64String helper.
 */
package ca.zenvazo.jasper.utils

import io.ktor.util.decodeBase64String

class Base64Coder {
    companion object {
        fun decode(value: String): String =
            value.decodeBase64String()
    }
}
