/*
 * Holds the keys and values used when reading JWT-derived settings: feature keys, platform and
 * casting names, and a repackaging settings key.
 */
package bond.core.jwt

/**
 * Constant keys and values used together with the JWT payload
 */
public class JwtConstants {

    companion object {
        const val HD_VIDEO_QUALITY = "hd_video_quality"
        const val DTC_DOWNLOADS_ENABLED = "downloads_enabled"
        const val SUPPORTED_DEVICES = "supported_devices_dropdown"
        const val SUPPORTED_CASTING = "supported_casting_dropdown"

        /**
         * JwtPayload returns these as the only platform and casting when the brand is not
         * repackaged.
         */
        const val ANDROID = "android"
        const val CHROMECAST = "chromecast"

        const val CRAVE_REPACKAGING_SETTINGS = "crave_repackaging_settings"
    }

}
