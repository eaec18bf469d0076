/*
 * Splits a dot-separated token and decodes its first two segments as header and payload; the third
 * segment is never read.
 */
package ca.zenvazo.jasper.jwt.impl

import ca.zenvazo.jasper.jwt.JasperJwt
import ca.zenvazo.jasper.jwt.JwtParser
import ca.zenvazo.jasper.utils.Base64Coder

class JasperJwtParserImpl : JwtParser {
    override fun parse(token: String): JasperJwt? {
        // Trailing empty segments are dropped, so "a.b.c." still yields three parts, while "a.b."
        // yields two and returns null.
        val jwtParts = token.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        return if (jwtParts.size == 3) {
            JasperJwt(
                header = Base64Coder.decode(jwtParts[0]),
                payload = Base64Coder.decode(jwtParts[1])
            )
        } else {
            null
        }
    }
}
