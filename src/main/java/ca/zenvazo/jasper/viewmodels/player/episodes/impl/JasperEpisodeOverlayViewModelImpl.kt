/*
 * Builds the player's episode overlay from reactive inputs: a season label, episode rows, the
 * index of the playing episode, a close button and a nested season overlay. The rows and the index
 * both come from combining the playing content id with the episode list, so a new value from
 * either one recomputes both. A private accessibility subject is turned off when the season label
 * opens the season picker through the navigation delegate. It is turned back on when a season is
 * chosen or the picker is dismissed. Picking an episode reports its id and then closes the
 * overlay.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.api.capi.models.JasperEpisodeContent
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.safeCombineDataState
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayNavigationDelegate
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperEpisodeOverlayViewModelImpl(
    i18n: I18N,
    currentlyPlayingContentId: Publisher<DataState<String, Throwable>>,
    selectedSeason: Publisher<JasperOptional<JasperSeason>>,
    seasonList: Publisher<DataState<List<JasperSeason>, Throwable>>,
    episodeContentList: Publisher<DataState<List<JasperEpisodeContent>, Throwable>>,
    isAuthenticated: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    onSeasonSelection: ((JasperSeason) -> Unit),
    onEpisodeSelection: ((String) -> Unit),
    closeOverlayAction: () -> Unit
) : MutableViewModel(), JasperEpisodeOverlayViewModel {
    /**
     * The overlay's hidden state mirrors isFloating directly, so it is hidden whenever that stream
     * emits true.
     */
    override var hidden: Publisher<Boolean> = isFloating
    /**
     * The delegate is held weakly, so it can go away while this view model lives on; every call
     * goes through ?. and does nothing once it is null.
     */
    override var episodeOverlayNavigationDelegate: JasperEpisodeOverlayNavigationDelegate? by weakAtomicReference()

    // Make the overlay not accessible when season selector is displayed
    private val overlayShouldBeAccessible = Publishers.behaviorSubject<Boolean>(true)

    override val currentSeasonLabel = label {
        accessibilityElement = overlayShouldBeAccessible
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_CHOOSE_SEASON_BUTTON).just()
        text = selectedSeason.map {
            it.value?.let { season -> "${i18n.get(JasperKWordTranslation.EPISODE_SELECTOR_SEASON_PREFIX)} ${season.number}" }
                ?: ""
        }
        hidden = text.map { it.isBlank() }
        action = ViewModelAction {
            episodeOverlayNavigationDelegate?.showSeasons()
            // Opening the picker also removes the label and close button from accessibility, so
            // focus cannot reach the overlay behind the season selector.
            overlayShouldBeAccessible.value = false
        }.just()
    }

    /**
     * A row is marked as playing when its episode id equals the current content id. A new emission
     * from either source builds a fresh set of row view models.
     */
    private val episodeListItemViewModels =
        safeCombineDataState(currentlyPlayingContentId, episodeContentList).mapData { (currentlyPlayingContentId, episodeList) ->
            episodeList.map {
                JasperEpisodeListItemViewModelImpl(
                    i18n,
                    it,
                    currentlyPlayingContentId == it.id,
                    isAuthenticated
                ) { selectedEpisodeId ->
                    onEpisodeSelection(selectedEpisodeId)
                    // The selected id is reported before the overlay closes.
                    closeOverlayAction()
                }
            }
        }
    override val episodeList = MutableListViewModel<ListItemViewModel>().apply {
        // Any state other than Data, such as loading or an error, yields an empty list, so old
        // rows are cleared instead of kept.
        elements = episodeListItemViewModels.map {
            if (it is DataState.Data) {
                it.value
            } else {
                emptyList<ListItemViewModel>()
            }
        }
    }
    /**
     * indexOfFirst gives -1 when the playing id is not in the list; for example, id "b" in
     * ["a","b","c"] gives 1.
     */
    override val currentContentIndex = safeCombineDataState(currentlyPlayingContentId, episodeContentList)
        .mapData { (currentContentId, list) ->
            list.indexOfFirst { it.id == currentContentId }
        }.filterValue()

    override val closeButton = button {
        accessibilityElement = overlayShouldBeAccessible
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_EPISODES_BUTTON).just()
        action = ViewModelAction {
            closeOverlayAction()
        }.just()
        imageResource = StateSelector(
            JasperImageResource.CLOSE_BUTTON,
            JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
        ).just()
    }

    /**
     * Both callbacks hide the season picker and restore accessibility. Only the first one also
     * passes the chosen season to onSeasonSelection.
     */
    override val seasonOverlayViewModel =
        JasperSeasonOverlayViewModelImpl(i18n, selectedSeason, seasonList, {
            onSeasonSelection(it)
            episodeOverlayNavigationDelegate?.hideSeasons()
            overlayShouldBeAccessible.value = true
        }, {
            episodeOverlayNavigationDelegate?.hideSeasons()
            overlayShouldBeAccessible.value = true
        })

    /**
     * The view model's own action closes the overlay, doing the same as the close button.
     */
    override var action = ViewModelAction {
        closeOverlayAction()
    }.just()
}
