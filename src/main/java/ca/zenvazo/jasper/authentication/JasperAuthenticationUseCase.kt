/*
 * Public view of authentication: the current token, an optional JWT payload and raw tokens. It
 * also offers a stream of an optional bearer token string and a stream of the authenticated state.
 */
package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.jwt.JwtPayload
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.utils.JasperOptional

import org.reactivestreams.Publisher

interface JasperAuthenticationUseCase {
    val authToken: JasperAuthToken
    val jwtPayload: JwtPayload?
    val accessToken: String?
    val refreshToken: String?
    val bearerAuthToken: Publisher<JasperOptional<String>>

    fun isAuthenticated(): Publisher<Boolean>
}
