package ca.zenvazo.lib.vidi.player.cast

import java.io.Serializable

/**
 * The signed-in user's tokens handed to the cast receiver; CastConfig creates this only with a JWT.
 */
data class CastUserManagement(
        val jwtToken: String,
        val refreshToken: String?,
        val did: String?
) : Serializable
