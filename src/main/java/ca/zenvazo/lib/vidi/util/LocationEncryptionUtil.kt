package ca.zenvazo.lib.vidi.util

import android.location.Location
import android.util.Base64
import java.util.Locale

/**
 * Encodes the device location as sent with a play request. The tree holds no key for it, so the
 * value is the "latitude,longitude" pair in URL-safe Base64.
 */
class LocationEncryptionUtil {
    fun getEncryptedLocation(location: Location?): String? {
        location ?: return null
        val plain = String.format(Locale.US, "%.4f,%.4f", location.latitude, location.longitude)
        return Base64.encodeToString(plain.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
