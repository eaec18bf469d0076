/*
 * Represents an auth token as either unset or a serializable access and refresh token pair.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

sealed class JasperAuthToken {
    object NotSet : JasperAuthToken()
    @Serializable
    data class Value(
        val accessToken: String,
        val refreshToken: String
    ) : JasperAuthToken()
}
