/*
 * Declares lookups of the seasons of a media item and of the episodes in one season. Each lookup
 * answers once through a Promise in the requested language.
 */
package ca.zenvazo.jasper.api.capi.repositories

import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperSeason

import com.dralanor.trikot.streams.reactive.promise.Promise

interface SeriesRepository {
    /**
     * The include argument is optional for both lookups and defaults to null.
     */
    fun getSeasonList(
        destination: String,
        mediaId: String,
        language: JasperLanguage,
        include: String? = null
    ): Promise<List<JasperSeason>>

    fun getEpisodeList(
        destination: String,
        mediaId: String,
        seasonId: String,
        language: JasperLanguage,
        include: String? = null
    ): Promise<List<JasperEpisodeContent>>
}
