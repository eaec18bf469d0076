/*
 * Describes a video library error as a numeric code, a message and a VidiErrorType. The companion
 * holds shared instances for fixed errors and factory functions for errors that carry a caller's
 * code, a content id or a server message. The fixed errors use -1.0 as code, except
 * AUTHENTICATION_ERROR with 401 and ERROR_NETWORK, which takes its code from VideoStreamMessaging.
 */
package ca.zenvazo.lib.vidi.video

import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging

class VidiError(val code: Double = -1.0, val message: String, val type: VidiErrorType) {
    companion object {
        val BRAND_CONFIG_LOAD_FAILURE = VidiError(-1.0, "Brand configuration failed", VidiErrorType.BRAND_CONFIG_LOAD_FAILURE)
        val AUTHENTICATION_ERROR = VidiError(401.0, "Authentication Error", VidiErrorType.AUTHENTICATION_ERROR)
        val ERROR_BEHIND_LIVE_WINDOW = VidiError(-1.0, "Player error: Live playback behind available media window", VidiErrorType.PLAYER_ERROR)
        val ERROR_DRM_SESSION = VidiError(-1.0, "Player error: DRM", VidiErrorType.PLAYER_ERROR)
        /**
         * Same code and message as ERROR_PLAYER_GENERIC; only the type tells them apart.
         */
        val ERROR_GENERIC = VidiError(type = VidiErrorType.ERROR_GENERIC, code = -1.0, message = "Unknown error")
        val ERROR_PLAYER_GENERIC = VidiError(type = VidiErrorType.PLAYER_ERROR, code = -1.0, message = "Unknown error")
        val ERROR_NETWORK = VidiError(VideoStreamMessaging.ERROR_CODE_NO_INTERNET_CONNECTION, "Network error", VidiErrorType.PLAYER_ERROR)
        val NO_VIEW_ATTACHED_ERROR = VidiError(-1.0, "No view attached to player", VidiErrorType.IMPLEMENTATION_ERROR)
        val ROOTED_DEVICE_ERROR = VidiError(-1.0, "Device is rooted", VidiErrorType.ROOTED_DEVICE_ERROR)
        val NO_VALID_CONTEXT_ERROR =
            VidiError(-1.0, "Invalid context passed for fullscreen activity", VidiErrorType.NO_VALID_CONTEXT_ERROR)

        val OFFLINE_PLAYBACK_DESTROYED = VidiError(
            -1.0,
            "Activity was destroyed by the system" + " while offline playback was on",
            VidiErrorType.OFFLINE_PLAYBACK_NOT_RESUMABLE,
        )

        /**
         * Each call builds a new instance. VidiError is not a data class, so its equality is by
         * reference and results of separate calls never compare equal, unlike the shared vals
         * above.
         */
        fun ERROR_UNSUPPORTED_DRM(code: Double): VidiError = VidiError(
            type = VidiErrorType.PLAYER_ERROR, code = code,
            message = "Unsupported DRM",
        )

        fun INVALID_CONTENT_ERROR(contentId: Int): VidiError = VidiError(
            -1.0,
            "Invalid content. Content id should not be lower than 0. $contentId",
            VidiErrorType.IMPLEMENTATION_ERROR,
        )

        /**
         * A null message falls back to "Axis Error".
         */
        fun CAPI_ERROR(code: Double, message: String?): VidiError = VidiError(
            type = VidiErrorType.CAPI_ERROR,
            code = code,
            message = message ?: "Axis Error",
        )
    }
}
