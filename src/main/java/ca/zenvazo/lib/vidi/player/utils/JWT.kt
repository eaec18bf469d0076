package ca.zenvazo.lib.vidi.player.utils

/**
 * The user's JWT and the refresh token that renews it, as sent to the cast receiver.
 */
data class JWT(val jwtToken: String?, val refreshToken: String?)
