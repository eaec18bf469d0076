/*
 * Describes one content item for casting, serialized through CastContentItemSerializer and decoded
 * by the companion. Its season and episode values drive both the episodic flag and the label from
 * formattedSeasonInfo.
 */
package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils

import kotlinx.serialization.Serializable

@Serializable(with = CastContentItemSerializer::class)
data class JasperCastContentItem(
    val id: String? = null,
    val title: String = "",
    val seriesTitle: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    var imageUrl: String? = null,
    var destinationCode: String? = null,
    var uiLanguage: JasperLanguage? = JasperLanguage.EN,
    var playbackLanguage: JasperLanguage? = JasperLanguage.EN
) {
    /**
     * Set once at construction to true when season or episode is present; being var, it can be
     * overwritten later.
     */
    var isEpisodic: Boolean = (episode != null || season != null)

    /**
     * Returns an empty string unless seriesTitle has text. For example, season 2, episode 5 and
     * title "Pilot" give "S2 E5: Pilot", while episode 5 alone gives "E5: Pilot".
     */
    fun formattedSeasonInfo(): String {
        var info = ""
        if (!seriesTitle.isNullOrBlank()) {
            val separator = if (season != null && episode != null) " " else ""
            val seasonLabel = season?.let { "S$it" } ?: ""
            val episodeLabel = episode?.let { "E$it" } ?: ""
            info = seasonLabel + separator + episodeLabel + ": " + title
        }
        return info
    }

    companion object {
        fun deserialize(from: String): JasperCastContentItem? = JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
        val none = JasperCastContentItem()
    }
}
