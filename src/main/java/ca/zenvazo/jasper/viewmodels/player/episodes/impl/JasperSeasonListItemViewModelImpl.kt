/*
 * Builds one season row for the episode selector. Every property is a single-value publisher fixed
 * when the item is created, so reflecting a different selection means constructing a new item.
 * Tapping the row runs the supplied selection callback.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.api.capi.models.JasperSeason
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperSeasonListItemViewModelImpl(
    i18n: I18N,
    season: JasperSeason,
    isSelected: Boolean,
    onSelection: () -> Unit
) :
    MutableListItemViewModel(), JasperSeasonListItemViewModel {
    /**
     * The check icon is hidden whenever the season is not the selected one.
     */
    override val selectedIcon: MutableImageViewModel = image(JasperImageResource.SETTINGS_SELECTED_OPTION_ICON).apply {
        hidden = (!isSelected).just()
    }
    override val seasonName: MutableLabelViewModel = label {
        // The translated prefix, a space, then the season number; for season 3 this gives the
        // prefix followed by " 3".
        text = (i18n.get(JasperKWordTranslation.EPISODE_SELECTOR_SEASON_PREFIX) + " " + season.number).just()
        textColor = StateSelector(
            if (isSelected) JasperColors.white else JasperColors.gray
        ).just()
    }
    /**
     * Each time the action is executed, it calls the selection callback passed to the constructor.
     */
    override var action: Publisher<ViewModelAction> = ViewModelAction { onSelection() }.just()
    /**
     * The season id is used as-is, so items built for the same season share it whether or not they
     * are selected.
     */
    override var comparableId: String = season.id
}
