/*
 * Holds a cast content item decoded with kotlinx.serialization; every property has a default, so
 * keys missing from the JSON take that default instead of failing.
 */
package ca.zenvazo.jasper.cast

import kotlinx.serialization.Serializable

@Serializable
data class CastContentItemJsonResponse(
    val contentId: Int? = null,
    val language: Language? = null,
    val destinationCode: String? = null,
    val metadata: Metadata? = null
) {

    /**
     * Both language codes default to "en" when omitted.
     */
    @Serializable
    data class Language(
        val ui: String = "en",
        val playback: String = "en"
    )

    /**
     * Only title is non-null, defaulting to an empty string.
     */
    @Serializable
    data class Metadata(
        val title: String = "",
        val seriesTitle: String? = null,
        val season: String? = null,
        val episode: String? = null,
    )
}
