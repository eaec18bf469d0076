package evdanix.mpp.core.jwt

/**
 * Callers must handle a null result.
 */
interface Base64DecoderDelegate {

    /**
     * Decodes Base64 encoded String to a content String
     */
    fun decodeJwt(jwt: String):String?
}
