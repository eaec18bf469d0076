package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/*
 * View model for the Settings panel's Quality Levels menu.
 */
interface JasperQualityLevelsViewModel : ViewModel {
    /**
     * The title of the Quality Levels menu.
     */
    val title: LabelViewModel

    /**
     * The list of possible quality levels for the user to choose from.
     */
    val levels: ListViewModel<JasperOptionListItemViewModel>

    /**
     * The message to show when quality levels are unavailable on this particular stream.
     */
    val unavailableMessage: LabelViewModel
}
