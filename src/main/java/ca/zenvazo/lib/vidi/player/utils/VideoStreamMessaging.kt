/*
 * Turns numeric player error codes into text for the user. A private table maps each known code to
 * an ERM key. The injected messageHash then maps that key and a language key to the message.
 * Lookup therefore runs from code to ERM key to localized string, with fallbacks wherever a step
 * is missing.
 */
package ca.zenvazo.lib.vidi.player.utils

class VideoStreamMessaging(private val messageHash: Map<String, Map<String, String>> = emptyMap()) {
    companion object {
        const val ERROR_CODE_GENERIC = 500.54
        const val ERROR_CODE_DOWNLOADED_CONTENT_EXPIRED = 500.63
        const val ERROR_CODE_NO_INTERNET_CONNECTION = 500.56
        const val ERROR_CODE_WIFI_LOST = 500.57
        const val ERROR_CODE_WIFI_ONLY_STREAMING = 500.55
        const val ERROR_CODE_NOT_CONNECTED_TO_WIFI = 500.64
        const val ERROR_CODE_UNAUTHORIZED = 500.6
        const val ERROR_CODE_ROOTED_DEVICE = 500.53
        const val ERROR_CODE_UNKNOWN_DRM = 500.59
        const val ERROR_CODE_WIDEVINE_DRM_UNSUPPORTED = 500.58
        const val ERROR_CODE_CONTENT_NOT_PLAYABLE_ON_DEVICE = 3.0
        private const val ERROR_CODE_TV_SUBSCRIPTION_REQUIRED = 403.71
        private const val ERROR_CODE_LOCATION_ACCESS_DENIED = 403.72
        private const val ERROR_CODE_CONCURRENCY = 403.73
        private const val ERROR_CODE_LIVE_CONTENT_UNAVAILABLE = 403.74
        private const val ERROR_CODE_PROXY_DETECTED = 403.75
        private const val ERROR_CODE_PARENTAL_CONTROLS = 403.76
        private const val ERROR_CODE_AUTH_REQUIRED = 401.00

        /**
         * Keys are Doubles compared by exact equality, so callers must pass the same literal, e.g.
         * 500.6, and not a computed near value. Two codes share ERM-56, so both show the same
         * text.
         */
        private val errorCodeErmMap = mapOf(
            ERROR_CODE_CONCURRENCY to "ERM-41",
            ERROR_CODE_TV_SUBSCRIPTION_REQUIRED to "ERM-56",
            ERROR_CODE_LIVE_CONTENT_UNAVAILABLE to "ERM-58",
            ERROR_CODE_PROXY_DETECTED to "ERM-42",
            ERROR_CODE_PARENTAL_CONTROLS to "ERM-57",
            ERROR_CODE_ROOTED_DEVICE to "ERM-49",
            ERROR_CODE_GENERIC to "ERM-nn",
            ERROR_CODE_WIFI_ONLY_STREAMING to "ERM-20",
            ERROR_CODE_NO_INTERNET_CONNECTION to "ERM-26",
            ERROR_CODE_WIFI_LOST to "ERM-19",
            ERROR_CODE_CONTENT_NOT_PLAYABLE_ON_DEVICE to "ERM-59",
            ERROR_CODE_WIDEVINE_DRM_UNSUPPORTED to "ERM-60",
            ERROR_CODE_UNKNOWN_DRM to "ERM-61",
            ERROR_CODE_UNAUTHORIZED to "ERM-56",
            ERROR_CODE_LOCATION_ACCESS_DENIED to "ERM-01",
            ERROR_CODE_DOWNLOADED_CONTENT_EXPIRED to "ERM-63",
            ERROR_CODE_AUTH_REQUIRED to "ERM-64",
            ERROR_CODE_NOT_CONNECTED_TO_WIFI to "ERM-51"
        )

        @JvmStatic
        fun isGenericErrorCode(code: Double): Boolean {
            // True for any code absent from the table; listed codes, ERROR_CODE_GENERIC included,
            // return false.
            return errorCodeErmMap[code] == null
        }
    }

    /**
     * A null language falls back to EN. A mapped code whose ERM key has no text for the language
     * falls through to the next step. For example, 403.73 with no ERM-41 entry yields the caller's
     * errorMessage if given, then the ERM-nn text, then the fixed English string.
     */
    fun getMessage(errorCode: Double, language: Language?, errorMessage: String? = null): String {
        val lang = language ?: Language.EN

        // Mapped message first, then the caller's message, then the generic one
        return errorCodeErmMap[errorCode]?.let { getErrorMessage(it, lang) } ?: errorMessage
        ?: getErrorMessage("ERM-nn", lang)
        ?: "Something went wrong!"
    }

    /**
     * Null when messageHash lacks the ERM key, or when that key has no entry for the language's
     * brand-config key.
     */
    private fun getErrorMessage(ermCode: String, language: Language) =
        messageHash[ermCode]?.get(language.toBrandConfigLanguage())
}
