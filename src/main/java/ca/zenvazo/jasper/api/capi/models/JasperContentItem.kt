/*
 * Decodes a content from the content API and derives from it what the player needs: whether it is
 * live, whether it needs authentication and which image to show. Type holds the known content
 * types and parses them, and Fields lists the parts a request can ask for. A part that is not
 * returned keeps its default: null, an empty name or an empty rating code.
 */
package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.utils.JasperInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A content of the content API (an episode, a feature, a live channel...), with the parts asked for
 * through [Fields] in the `include` query. Only the id is required.
 */
@Serializable
data class JasperContentItem(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String = "",
    @SerialName("Desc") val description: String? = null,
    @SerialName("ShortDesc") val shortDescription: String? = null,
    @SerialName("Season") val season: JasperSeason? = null,
    @SerialName("Episode") val episode: Int? = null,
    @SerialName("Media") val media: JasperMedia? = null,
    @SerialName("Images") val images: List<JasperCapiImage>? = null,
    @SerialName("ContentPackages") val contentPackages: List<JasperCapiContentPackage>? = null,
    @SerialName("Authentication") val authentication: JasperCapiAuthentication? = null,
    @SerialName("Type")
    @Serializable(with = JasperContentTypeSerializer::class)
    val type: Type? = null,
    @SerialName("Genres") val genres: List<JasperGenre>? = null,
    @SerialName("Keywords") val keywords: List<JasperKeyword>? = null,
    @SerialName("Tags") val tags: List<JasperTag>? = null,
    @SerialName("Owner") val owner: JasperTag? = null,
    @SerialName("BroadcastDate")
    @Serializable(with = JasperInstantSerializer::class)
    val broadcastDate: Instant? = null,
    @SerialName("AgvotCode") val agvotCode: String = "",
    @SerialName("QfrCode") val qfrCode: String = "",
    @SerialName("RatingWarnings") val ratings: List<JasperRatingWarning>? = null,
    @SerialName("RevShare") val revShare: JasperRevShare? = null,
    @SerialName("AdRights") val adRights: JasperAdRights? = null,
) {
    /**
     * A live channel is a LIVE content, or, when the type is unknown, a content of a linear media.
     */
    val isLive: Boolean
        get() = type?.let { it == Type.LIVE } ?: (media?.isLinear == true)

    /**
     * False when authentication is missing or its flag is null; only an explicit true requires it.
     */
    val requiresAuthentication: Boolean
        get() = authentication?.isRequired == true

    /**
     * A thumbnail-typed image is preferred. If there is none, or its URL is null, the first
     * image's URL is used: images [Poster p, Thumbnail with null URL] give p. The result is null
     * when there are no images.
     */
    val thumbnailImageUrl: String?
        get() = images?.firstOrNull { it.isThumbnail }?.url ?: images?.firstOrNull()?.url

    /**
     * The values are the lower-case type names the API sends; for example, "Trailer" parses to
     * TRAILER and "clip" to null.
     */
    enum class Type(val value: String) {
        EPISODE("episode"),
        FEATURE("feature"),
        LIVE("live"),
        PROMO("promo"),
        TRAILER("trailer");

        companion object {
            /**
             * Case-insensitive; null or an unknown value gives null.
             */
            fun fromTypeValue(typeValue: String?): Type? =
                typeValue?.lowercase()?.let { value -> entries.find { it.value == value } }
        }
    }

    /**
     * The parts a content request can include.
     */
    enum class Fields(override val value: String) : JasperIncludeFields {
        AD_RIGHTS("AdRights"),
        AGVOT_CODE("AgvotCode"),
        AUTHENTICATION("Authentication"),
        BROADCAST_DATE("BroadcastDate"),
        CONTENT_PACKAGES("ContentPackages"),
        DESC("Desc"),
        EPISODE("Episode"),
        GENRES("Genres"),
        IMAGES("Images"),
        KEYWORDS("Keywords"),
        MEDIA("Media"),
        OWNER("Owner"),
        QFR_CODE("QfrCode"),
        RATING_WARNINGS("RatingWarnings"),
        REV_SHARE("RevShare"),
        SEASON("Season"),
        SHORT_DESC("ShortDesc"),
        TAGS("Tags"),
        TYPE("Type"),
    }
}
