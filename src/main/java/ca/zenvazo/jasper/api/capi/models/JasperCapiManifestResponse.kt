/*
 * Models a reply with optional "ErrorCode" and "Message" fields and parses raw text into it
 * through a shared decoder.
 */
package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperCapiManifestResponse(
    @SerialName("ErrorCode") val code: String? = null,
    @SerialName("Message") val message: String? = null,
) {

    companion object {
        fun deserialize(from: String): JasperCapiManifestResponse? {
            // serializer() is the one the kotlinx plugin generates for this class.
            return JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
        }
    }
}
