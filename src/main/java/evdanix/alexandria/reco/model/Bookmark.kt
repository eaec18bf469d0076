package evdanix.alexandria.reco.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the saved position, progress and completion state of a piece of content.
 */
@Serializable
data class Bookmark(
    val mediaId: Int? = null,
    val contentId: Int? = null,
    val destination: String? = null,
    val language: String? = null,
    val contentType: String? = null,
    @SerialName("offset") val position: Int? = null,
    @SerialName("progression") val progress: Int? = null,
    val completed: Boolean? = null,
)
