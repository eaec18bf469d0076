/*
 * Holds the decoded form of an episode content response, whose JSON keys are capitalised; only Id
 * is required.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, so a missing Desc becomes an empty string while an explicit
 * null stays null. Type is read through its own serializer.
 */
@Serializable
internal data class JasperEpisodeContentResponse(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String = "",
    @SerialName("Desc") val description: String? = "",
    @SerialName("Season") val season: JasperSeason? = null,
    @SerialName("Episode") val episode: Int? = null,
    @SerialName("ContentPackages") val contentPackages: List<JasperCapiContentPackage>? = null,
    @SerialName("Authentication") val authentication: JasperCapiAuthentication? = null,
    @SerialName("Images") val images: List<JasperCapiImage>? = null,
    @SerialName("Type")
    @Serializable(with = JasperContentTypeSerializer::class)
    val type: JasperContentItem.Type? = null
)
