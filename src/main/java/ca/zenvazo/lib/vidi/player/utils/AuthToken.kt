package ca.zenvazo.lib.vidi.player.utils

/**
 * Token
 *
 */
data class AuthToken(val jwt: JWT?)
