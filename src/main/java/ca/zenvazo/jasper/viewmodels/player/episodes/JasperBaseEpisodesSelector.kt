/*
 * Builds the episode overlay view model from reactive streams. A season override subject chooses
 * between a season the user picked and the playing content's own season. That season, the media id
 * and the destination code then drive fetches of the season list and the episode list. The
 * resulting streams and three callbacks are passed to JasperEpisodeOverlayViewModelImpl in init.
 * Subclasses supply what happens on episode selection and on closing.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes

import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.api.capi.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.episodes.impl.JasperEpisodeOverlayViewModelImpl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

internal abstract class JasperBaseEpisodesSelector(
    i18n: I18N,
    destinationCode: Publisher<String>,
    seriesUseCase: JasperSeriesUseCase,
    authenticationUseCase: JasperAuthenticationUseCase,
    currentlyPlayingContentId: Publisher<DataState<String, Throwable>>,
    currentContentMediaId: Publisher<JasperOptional<String>>,
    currentContentSeason: Publisher<JasperOptional<JasperSeason>>,
    isFloating: Publisher<Boolean>
) {
    val viewModel: JasperEpisodeOverlayViewModel

    /**
     * Starts at None, so the selected season follows currentContentSeason until onSeasonSelection
     * sets an Effective value.
     */
    protected val seasonSelectionOverride = Publishers.behaviorSubject<SeasonOverride>(SeasonOverride.None)

    protected sealed class SeasonOverride {
        class Effective(val season: JasperSeason) : SeasonOverride()
        object None : SeasonOverride()
    }

    /**
     * switchMap drops the previous inner stream on every override change, so while an Effective
     * override is set, new emissions from currentContentSeason are ignored.
     */
    private val selectedSeason =
        seasonSelectionOverride.switchMap { seasonOverride ->
            when (seasonOverride) {
                is SeasonOverride.Effective -> JasperOptional(seasonOverride.season).just()
                is SeasonOverride.None -> currentContentSeason
            }
        }

    private val seasonList = currentContentMediaId.safeCombine(destinationCode).switchMap { (mediaIdOptional, brandId) ->
        val mediaId = mediaIdOptional.value
        // With no media id there is nothing to fetch, so an empty list is emitted as data rather
        // than as an error or a pending state.
        if (mediaId == null) {
            DataState.data<List<JasperSeason>, Throwable>(listOf()).just()
        } else {
            seriesUseCase.fetchSeasonList(brandId, mediaId)
        }
    }.distinctUntilChanged()

    private val episodeContentList =
        currentContentMediaId.safeCombine(selectedSeason, destinationCode).switchMap { (mediaIdOptional, seasonOptional, brandId) ->
            val mediaId = mediaIdOptional.value
            val season = seasonOptional.value
            // Both the media id and a season are required; if either is missing, the list falls
            // back to empty, for example before the content's season has arrived.
            if (mediaId != null && season != null) {
                seriesUseCase.fetchEpisodeList(
                    brandId,
                    mediaId,
                    season.id
                )
            } else {
                DataState.data<List<JasperEpisodeContent>, Throwable>(listOf()).just()
            }
        }.shared().distinctUntilChanged()

    init {
        // Kotlin runs property initializers in declaration order before this block, so
        // selectedSeason, seasonList and episodeContentList are already built when they are passed
        // here.
        viewModel = JasperEpisodeOverlayViewModelImpl(
            i18n,
            currentlyPlayingContentId,
            selectedSeason,
            seasonList,
            episodeContentList,
            authenticationUseCase.isAuthenticated(),
            isFloating,
            ::onSeasonSelection,
            ::onEpisodeSelection,
            ::closeOverlayAction
        )
    }

    /**
     * Each call replaces any earlier override, so the most recent choice sets the selected season
     * and triggers a new episode fetch.
     */
    open fun onSeasonSelection(season: JasperSeason) {
        seasonSelectionOverride.value = SeasonOverride.Effective(season)
    }

    protected abstract fun onEpisodeSelection(episodeId: String)
    abstract fun closeOverlayAction()
}
