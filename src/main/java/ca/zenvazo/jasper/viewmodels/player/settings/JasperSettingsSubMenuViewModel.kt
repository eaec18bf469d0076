package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/*
 * A view model for a submenu in the Settings panel, includes a back button.
 */
interface JasperSettingsSubMenuViewModel : ViewModel {
    /**
     * The button that takes the user back to the root level of the Settings panel.
     */
    val backButton: ButtonViewModel
}
