/*
 * Streams a media item's seasons, and the episodes of one season, as DataState lists with
 * Throwable errors. Unlike SeriesRepository, it takes no language or include argument.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.api.capi.models.JasperSeason

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface JasperSeriesUseCase {
    fun fetchSeasonList(destination: String, mediaId: String): Publisher<DataState<List<JasperSeason>, Throwable>>
    fun fetchEpisodeList(destination: String, mediaId: String, seasonId: String): Publisher<DataState<List<JasperEpisodeContent>, Throwable>>
}
