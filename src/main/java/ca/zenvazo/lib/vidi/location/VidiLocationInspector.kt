/*
 * Produces an encrypted location string, reporting either onSuccess with a non-empty string or
 * onFailure. fetchLocation checks that Play services are connected, then that fine location
 * permission is granted, and only then asks the helper for a location, which
 * LocationEncryptionUtil turns into the string. The helper is created once per instance and keeps
 * any update registration until release is called.
 */
package ca.zenvazo.lib.vidi.location

import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.util.LocationEncryptionUtil

/**
 * VidiLocationInspector is to get location encrypted string of the device
 */
class VidiLocationInspector(
    val activity: Activity
) {
    private var locationInfo: GoogleLocationHelper = GoogleLocationHelper(activity.applicationContext)

    fun release() {
        locationInfo.release()
    }

    interface Callback {
        fun onFailure(message: String?)
        fun onSuccess(encodedLocation: String)
    }

    fun fetchLocation(callback: Callback) {
        if (!PlayerUtil.isPlayServicesConnected(activity.applicationContext)) {
            // Only this path gives a message; every other failure passes null.
            callback.onFailure("Play services missing")
            return
        }

        this.checkPermission(callback)
    }

    private fun checkPermission(callback: Callback) {
        try {
            // A granted permission continues to the location lookup; a denied one, or any
            // exception thrown in this block, reports failure with no message.
            ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                .takeIf { it == PackageManager.PERMISSION_GRANTED }
                ?.let { this.postEncryptedLocation(callback) }
                ?: callback.onFailure(null)
        } catch (ex: Exception) {
            callback.onFailure(null)
        }
    }

    private fun postEncryptedLocation(callback: Callback) {
        val locationCallback = object : GoogleLocationHelper.Callback {
            override fun onLocation(location: Location?) {
                // A null or empty result ends in onFailure(null); since the helper may report
                // several locations, either callback can fire more than once.
                LocationEncryptionUtil()
                    .getEncryptedLocation(location)
                    ?.let { encodedLocation -> encodedLocation.takeIf { it.isNotEmpty() } }
                    ?.let { encryptedString -> callback.onSuccess(encryptedString) }
                    ?: callback.onFailure(null)
            }
        }

        locationInfo.getCurrentLocation(locationCallback)
    }
}
