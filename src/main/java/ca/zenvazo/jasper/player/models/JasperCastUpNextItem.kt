/*
 * Serializable up-next cast item whose Kotlin property names map to different JSON keys, such as
 * isVisible and showName.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperCastUpNextItem(
    @SerialName("isVisible")
    val isActive: Boolean,
    @SerialName("showName")
    val contentName: String = "",
    val episodeInfo: String = "",
    @SerialName("image")
    val imageUrl: String = "",
    @SerialName("upnextWindow")
    val upNextWindow: UpNextWindow = UpNextWindow.default
) {
    companion object {
        /**
         * Hidden item, with every other field left at its empty or default value.
         */
        val inactive = JasperCastUpNextItem(isActive = false)

        fun deserialize(from: String): JasperCastUpNextItem? {
            // Parsing goes through the shared JSON helper, and callers must handle a null result.
            return JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
        }
    }
}
