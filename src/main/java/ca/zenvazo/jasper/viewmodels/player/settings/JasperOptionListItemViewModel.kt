package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Represents a single option in the Quality Levels and Playback Speed sections of the Settings panel.
 */
interface JasperOptionListItemViewModel : ListItemViewModel {
    /**
     * The label of the settings option.
     */
    val label: LabelViewModel

    /**
     * Visibility of this image determines whether or not this option is selected.
     */
    val selectedIcon: ImageViewModel
}
