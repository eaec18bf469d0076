/*
 * Fetches a series' episodes or seasons for a destination and media id, always in the current UI
 * language. Both methods switch-map over the `uiLanguage` publisher, so each new language replaces
 * the previous repository request. Results are wrapped into `DataState` by `mapToDataState`.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.api.capi.repositories.SeriesRepository
import ca.zenvazo.jasper.api.capi.usecase.CapiUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.utils.mapToDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import org.reactivestreams.Publisher

class JasperSeriesUseCaseImpl(
    private val seriesRepository: SeriesRepository,
    private val uiLanguage: Publisher<JasperLanguage>
) : JasperSeriesUseCase, CapiUseCase {

    override fun fetchEpisodeList(
        destination: String,
        mediaId: String,
        seasonId: String
    ): Publisher<DataState<List<JasperEpisodeContent>, Throwable>> = uiLanguage.switchMap {
        // Episodes are requested with an include built from every `JasperEpisodeContent.Fields`
        // value. Only items of type EPISODE are kept, then they are sorted by `episodeNumber` with
        // nulls placed last. For example, numbers 3, null, 1 come out as 1, 3, null.
        seriesRepository.getEpisodeList(destination, mediaId, seasonId, it, buildInclude(JasperEpisodeContent.Fields.values()))
            .map { episodes ->
                episodes.filter { listOf(JasperContentItem.Type.EPISODE).contains(it.type) }
                    .sortedWith(compareBy(nullsLast(naturalOrder())) { it.episodeNumber })
            }
    }.mapToDataState()

    /**
     * Seasons are passed through unchanged, with no filtering or sorting.
     */
    override fun fetchSeasonList(destination: String, mediaId: String): Publisher<DataState<List<JasperSeason>, Throwable>> =
        uiLanguage
            .switchMap { seriesRepository.getSeasonList(destination, mediaId, it) }
            .mapToDataState()
}
