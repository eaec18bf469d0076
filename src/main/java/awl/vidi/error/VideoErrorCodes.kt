/*
 * Maps numeric error codes to user-facing messages through a companion lookup table that is filled
 * once, in its init block, when the companion is first used; the enum constants are not linked to
 * the table entries by this code.
 */
package awl.vidi.error

enum class VideoErrorCodes {

    VIDI_NOT_AUTHORIZED,
    VIDI_CONCURRENCY_ERROR,
    VIDI_LIVE_STREAMING_ERROR,
    VIDI_PROXY_ERROR,
    VIDI_PARENTAL_CONTROLS_ERROR;

    companion object {

        private var map = mutableMapOf<Double, String>()

        init {
            map[403.71] = "Your account does not authorize you to view this content. Please check your account to confirm your subscription allows this type of content. [32]"
            map[403.73] = "You are currently streaming content on too many devices. Close all other sessions and try again. [41]"
            map[403.74] = "We're sorry, this content is not available for live streaming. [58]"
            map[403.75] = "We've detected you are using a proxy to access this content. " +
                    "You must disable the proxy to watch.[42]"
            map[403.76] = "Oops, this video is restricted by Parental Controls. Parental Controls can be changed in the master account settings.[57]"
        }

        /**
         * The lookup uses exact Double equality on the key, so 403.71 returns its message, while
         * any code not put in the map, such as 403.7, returns null.
         */
        fun getMessage(code: Double): String? = map[code]
    }
}
