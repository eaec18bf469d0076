package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.utils.LocationEncryptionUtils
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

/**
 * The viewer's location, sent to the content API encrypted with the time of the request.
 */
@Serializable
data class JasperLocation(
    val latitude: Double,
    val longitude: Double,
) {
    val encryptedLocation: String
        get() = LocationEncryptionUtils.getEncryptedLocation(this, Clock.System.now())
}
