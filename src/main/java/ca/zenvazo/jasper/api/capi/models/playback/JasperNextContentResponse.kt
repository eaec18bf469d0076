/*
 * Holds a content id and destination code read from the JSON keys ContentId and DestinationCode.
 */
package ca.zenvazo.jasper.api.capi.models.playback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class JasperNextContentResponse(
    @SerialName("ContentId") val id: String,
    @SerialName("DestinationCode")val destination: String
)
