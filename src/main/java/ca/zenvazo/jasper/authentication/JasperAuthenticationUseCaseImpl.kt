package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.jwt.JwtParser
import ca.zenvazo.jasper.jwt.JwtPayload
import ca.zenvazo.jasper.jwt.impl.JasperJwtParserImpl
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Reads the tokens the host application set (JasperConfigurator.setAuthToken) and the claims of
 * the access token's JWT. Nothing is cached: each read sees the token set last.
 */
internal class JasperAuthenticationUseCaseImpl(
    private val authenticationRepository: JasperAuthenticationRepository,
    private val jwtParser: JwtParser = JasperJwtParserImpl()
) : JasperAuthenticationUseCase {

    override val authToken: JasperAuthToken
        get() = authenticationRepository.authToken.value ?: JasperAuthToken.NotSet

    override val accessToken: String?
        get() = (authToken as? JasperAuthToken.Value)?.accessToken?.takeIf { it.isNotBlank() }

    override val refreshToken: String?
        get() = (authToken as? JasperAuthToken.Value)?.refreshToken?.takeIf { it.isNotBlank() }

    /**
     * Null when no token is set or its payload is not a JWT payload.
     */
    override val jwtPayload: JwtPayload?
        get() = accessToken
            ?.let { jwtParser.parse(it) }
            ?.let { JasperHttpConfigurationUtils.decodeFromString(JwtPayload.serializer(), it.payload) }

    override val bearerAuthToken: Publisher<JasperOptional<String>> = authenticationRepository.authToken.map {
        JasperOptional((it as? JasperAuthToken.Value)?.accessToken?.takeIf { token -> token.isNotBlank() }?.let { token -> "Bearer $token" })
    }

    override fun isAuthenticated(): Publisher<Boolean> = authenticationRepository.authToken.map {
        it is JasperAuthToken.Value && it.accessToken.isNotBlank()
    }
}
