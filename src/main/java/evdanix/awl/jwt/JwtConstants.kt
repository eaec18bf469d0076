package evdanix.awl.jwt

/**
 * Collection of string constants for reading the JWT tokens.
 */
class JwtConstants {
    companion object {
        const val ANDROID = "android"
        const val CHROMECAST = "chromecast"
        /**
         * Matched exactly against the token's authorities array by isDTCUser and isBDUUser.
         */
        const val REGULAR_USER = "REGULAR_USER"
        const val BDU_USER = "BDU_USER"
    }
}
