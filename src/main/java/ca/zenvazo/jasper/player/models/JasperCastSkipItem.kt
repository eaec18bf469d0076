/*
 * Models a skip-intro or skip-recap prompt as a JSON-serializable value, with a shared inactive
 * instance and a decoder from a JSON string.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperCastSkipItem(
    @SerialName(value = "inSkipZone")
    val isActive: Boolean,
    val skipMessage: String,
    val isVisible: Boolean,
    val startTime: Double,
    val endTime: Double
) {
    companion object {
        const val skipIntroMessage = "skipintro"
        const val skipRecapMessage = "skiprecap"

        /**
         * Hidden, inactive placeholder with an empty message and a zero-length time range.
         */
        val inactive = JasperCastSkipItem(
            isActive = false,
            skipMessage = "",
            isVisible = false,
            startTime = 0.0,
            endTime = 0.0
        )

        fun deserialize(
            from: String
        ): JasperCastSkipItem? = JasperHttpConfigurationUtils.decodeFromString(
            serializer(),
            from
        )
    }
}
