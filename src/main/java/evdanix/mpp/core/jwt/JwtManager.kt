package evdanix.mpp.core.jwt

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

/**
 * Holds the session's access token (JWT) and refresh token, and reads the claims of the JWT
 * through the platform's Base64 decoder.
 */
class JwtManager(private val base64Decoder: Base64DecoderDelegate) {

    private var jwt: String? = null
    private var refresh: String? = null

    fun getJwt(): String? = jwt

    fun setJwt(jwt: String?) {
        this.jwt = jwt
    }

    fun getRefresh(): String? = refresh

    fun setRefresh(refresh: String?) {
        this.refresh = refresh
    }

    /**
     * The claims of the current JWT, or null when there is none or it can't be read.
     */
    fun createJwt(): Jwt? {
        val token = jwt ?: return null
        return try {
            base64Decoder.decodeJwt(token)?.let { json.decodeFromString(Jwt.serializer(), it) }
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        @OptIn(ExperimentalSerializationApi::class)
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
    }
}
