package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A season of a media. A missing number decodes as 0, the number the players treat as no season.
 */
@Serializable
data class JasperSeason(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String? = null,
    @SerialName("Number") val number: Int = 0,
)

/**
 * The season list of a media.
 */
@Serializable
data class JasperSeasonListResponse(
    @SerialName("Items") val items: List<JasperSeason>,
)
