package ca.zenvazo.jasper.player

/**
 * An enum to represent supported manifest types and their properties.
 *
 * It can be used to:
 * - Determine the type of video files
 */
public enum class JasperManifestType(public val extension: String, public val mimeType: String) {

    HLS_FAIR_PLAY(extension = "am3u8", mimeType = "application/x-mpegurl"),
    DASH_PLAY_READY(extension = "pmpd", mimeType = "application/dash+xml"),
    WEB_VTT(extension = "vtt", mimeType = "text/vtt"),
    DASH_WIDEVINE(extension = "mpd", mimeType = "application/dash+xml");

    public companion object {
        /**
         * Uses the last dot suffix of the matched path and compares it case-insensitively. For
         * example, "x/video.mpd?a=1" gives DASH_WIDEVINE. No match or an unknown extension falls
         * back to HLS_FAIR_PLAY.
         */
        public fun fromFileUrl(fileUrl: String): JasperManifestType {
            return Regex("([/.\\w]+)([.][\\w]+)([?][\\w./=]+)?").find(fileUrl)
                ?.groupValues
                ?.get(2)
                ?.replace(".", "")
                ?.let { extension ->
                    values().find { it.extension.lowercase() == extension.lowercase() }
                }
                ?: HLS_FAIR_PLAY
        }
    }
}
