package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A saved watch position of a content, in seconds.
 */
@Serializable
data class JasperBookmark(
    @SerialName("contentId") val contentId: String? = null,
    @SerialName("offset") val offset: Long? = null,
    @SerialName("completed") val completed: Boolean? = null,
)
