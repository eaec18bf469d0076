package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a list of media items
 * @property items A list of content items.
 */
@Serializable
data class JasperEpisodeContentListResponse(
    @SerialName("Items") val items: List<JasperEpisodeContent>,
)
