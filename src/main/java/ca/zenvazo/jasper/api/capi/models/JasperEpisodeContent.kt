package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.Serializable

/**
 * A Jasper CAPI item.
 * @property id The content ID.
 * @property name The main name for the Jasper content item.
 * @property description The optional description of the Jasper content item.
 * @property episodeNumber The index of the episode within a season.
 * @property durationInSeconds The duration in seconds of the episode.
 * @property season The season the episode belongs to, if specified.
 * @property thumbnailUrl An optional thumbnail image URL for the item, if available.
 * @property type The type of Jasper content item.
 * @property requiresAuthentication When authentication is turned on for an asset, requiresAuthentication will be set to true.
 */
@Serializable(with = JasperEpisodeContentSerializer::class)
data class JasperEpisodeContent(
    val id: String,
    val name: String,
    val description: String?,
    val episodeNumber: Int?,
    val durationInSeconds: Float? = null,
    val season: JasperSeason? = null,
    val thumbnailUrl: String? = null,
    val type: JasperContentItem.Type? = null,
    val requiresAuthentication: Boolean = false,
) {
    /**
     * Properties are added as specific types to receive additional fields and data. Additional models representing containers are added so more specific fields can be returned.
     */
    enum class Fields(override val value: String) : JasperIncludeFields {
        /**
         * Each constant exposes its string through value to satisfy JasperIncludeFields, so
         * renaming a constant leaves that string unchanged, while editing the string changes what
         * callers get through the interface. Constants are kept in alphabetical order by value.
         */
        AUTHENTICATION("Authentication"),
        /**
         * No property of JasperEpisodeContent holds content packages.
         */
        CONTENT_PACKAGES("ContentPackages"),
        DESC("Desc"),
        EPISODE("Episode"),
        IMAGES("Images"),
        SEASON("Season"),
        TYPE("Type"),
    }
}
