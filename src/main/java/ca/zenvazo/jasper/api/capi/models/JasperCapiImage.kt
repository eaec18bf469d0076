package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image of a content or media: its type ("Thumbnail", "Poster", ...) and URL.
 */
@Serializable
data class JasperCapiImage(
    @SerialName("Type") val type: String? = null,
    @SerialName("Url") val url: String? = null,
    @SerialName("Width") val width: Int? = null,
    @SerialName("Height") val height: Int? = null,
) {
    val isThumbnail: Boolean
        get() = type.equals(TYPE_THUMBNAIL, ignoreCase = true)

    companion object {
        const val TYPE_THUMBNAIL = "Thumbnail"
    }
}
