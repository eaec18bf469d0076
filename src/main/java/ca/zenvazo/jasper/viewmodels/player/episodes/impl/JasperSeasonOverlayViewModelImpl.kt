/*
 * Builds a season-picker overlay from a selected-season stream and a season list wrapped in a
 * loading state. Each selection emission switches to a fresh mapping of the list into item view
 * models sorted by season number, with the matching season flagged as selected. Only loaded data
 * reaches the exposed elements, and the close button and item taps call the supplied callbacks.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperSeasonOverlayViewModelImpl(
    i18n: I18N,
    selectedSeason: Publisher<JasperOptional<JasperSeason>>,
    seasonList: Publisher<DataState<List<JasperSeason>, Throwable>>,
    onSeasonSelection: (JasperSeason) -> Unit,
    closeOverlayAction: () -> Unit
) : MutableViewModel(), JasperSeasonOverlayViewModel {

    /**
     * switchMap drops the previous list mapping when the selection changes, so every item is
     * rebuilt with an up-to-date isSelected flag.
     */
    private val seasonsListItemViewModels = selectedSeason.switchMap { selectedSeason ->
        seasonList.mapData {
            // Seasons numbered 3, 1, 2 come out as 1, 2, 3. Items match the selection by id, and
            // with an empty selection they are compared against null.
            it.sortedBy { season -> season.number }.map { season ->
                JasperSeasonListItemViewModelImpl(
                    i18n = i18n,
                    season = season,
                    isSelected = season.id == selectedSeason.value?.id,
                    onSelection = { onSeasonSelection(season) }
                )
            }
        }
    }

    override var accessibilityLabel: Publisher<String> = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_EPISODE_SELECTOR))
    /**
     * Loading and error states both become an empty list, so the overlay shows no items rather
     * than an error.
     */
    override val elements: Publisher<List<ListItemViewModel>> = seasonsListItemViewModels.map {
        if (it is DataState.Data) it.value else listOf()
    }

    override val closeButton: MutableButtonViewModel = button {
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_SEASONS_BUTTON))
        // StateSelector pairs the normal close image with the one used in the highlighted state.
        imageResource = just(StateSelector(JasperImageResource.CLOSE_BUTTON, JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED))
        action = just(ViewModelAction { closeOverlayAction() })
    }

    // Without a selected season, the first element's id is used
    override val selectedSeasonId: Publisher<String> = selectedSeason.switchMap { season ->
        season.value?.let { just(it.id) } ?: elements.map { it.firstOrNull()?.comparableId ?: "" }
    }
}
