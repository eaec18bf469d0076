/*
 * Contract for turning a raw token into a JasperJwt, with a nullable result.
 */
package ca.zenvazo.jasper.jwt

interface JwtParser {
    fun parse(token: String): JasperJwt?
}
