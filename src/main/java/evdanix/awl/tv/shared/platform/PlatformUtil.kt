package evdanix.awl.tv.shared.platform

import android.content.Context

/**
 * Util class to get the device's Amazon Fire OS related information:
 *   - Determines whether the device is running Amazon's Fire TV OS
 */
class PlatformUtil(private val applicationContext: Context) {

    /**
     * Returns the detected TV's platform.
     */
    val platform: Platform
        get() = when (applicationContext.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            // Read on every access; this one system feature flag is the only signal.
            true -> Platform.FireOS
            false -> Platform.Other
        }

    /** Represents the detected tv platforms */
    sealed class Platform {
        /** is currently running on Amazon's TV OS. */
        object FireOS : Platform()
        /**
         * Any device lacking that feature flag.
         */
        object Other : Platform()
    }
}
