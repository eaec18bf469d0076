/*
 * Supplies a device location through the Google Play services fused location provider.
 * getCurrentLocation first asks for the last known location, and only when that is null does it
 * register for periodic updates. Those updates stay registered until release removes them, so the
 * caller's Callback may be notified more than once. The registered callback and the latest
 * reported location are kept in fields shared by both paths.
 */
package ca.zenvazo.lib.vidi.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

internal class GoogleLocationHelper(private val context: Context) {
    private var locationCallback: LocationCallback? = null
    private var currentLocation: Location? = null

    interface Callback {
        fun onLocation(location: Location?)
    }

    private fun isLocationEnabled(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // True when either the GPS or the network provider is on; when both are off,
        // startLocationUpdates reports null at once instead of registering.
        return lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
            lm?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
    }

    fun release() {
        // Only a registered callback is unregistered; a second call finds null and does nothing.
        locationCallback?.let { callback ->
            LocationServices.getFusedLocationProviderClient(context)
                ?.removeLocationUpdates(callback)
        }
        locationCallback = null
    }

    fun getCurrentLocation(callback: Callback) {
        LocationServices.getFusedLocationProviderClient(context)
            ?.lastLocation
            ?.addOnSuccessListener(object : OnSuccessListener<Location?> {
                override fun onSuccess(location: Location?) {
                    if (location == null) {
                        // With no cached fix, the answer comes later from the update stream, or as
                        // null straight away if location is disabled.
                        startLocationUpdates(callback)
                    } else {
                        callback.onLocation(location)
                    }
                    currentLocation = location
                }
            })
    }

    private fun startLocationUpdates(callback: Callback) {
        // Drops any earlier registration so that only one update callback is active at a time.
        release()
        if (!isLocationEnabled()) {
            callback.onLocation(null)
            return
        }
        // Asks for balanced power accuracy, with both the normal and fastest intervals set to 2000
        // ms.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(UPDATE_INTERVAL)
            .setFastestInterval(FASTEST_INTERVAL)

        val simpleLocationCallback = SimpleLocationCallback(callback)
        locationCallback = simpleLocationCallback

        // Looper.myLooper() ties delivery to the looper of the thread running this method.
        LocationServices.getFusedLocationProviderClient(context)
            ?.requestLocationUpdates(
                locationRequest,
                simpleLocationCallback,
                Looper.myLooper()
            )
    }

    inner class SimpleLocationCallback (private val callback: Callback): LocationCallback() {

        override fun onLocationResult(result: LocationResult) {
            // Uses only the first location in the batch; an empty batch sends nothing to the
            // caller but still sets currentLocation to null.
            val location = result?.locations?.firstOrNull()

            location?.let(callback::onLocation)

            currentLocation = location
        }
    }

    companion object {
        const val UPDATE_INTERVAL = 2000L
        const val FASTEST_INTERVAL = 2000L
    }
}
