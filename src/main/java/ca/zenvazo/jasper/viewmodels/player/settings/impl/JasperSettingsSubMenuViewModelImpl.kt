/*
 * Gives settings sub-menus a shared back button whose tap runs the closeSubMenu callback passed
 * in; the class is open so specific sub-menus can extend it.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsSubMenuViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Base settings sub-menu view model, providing a back button that closes the sub-menu.
 */
open class JasperSettingsSubMenuViewModelImpl(
    i18N: I18N,
    closeSubMenu: () -> Unit
) : MutableViewModel(), JasperSettingsSubMenuViewModel {

    override val backButton = button {
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_SETTINGS_BACK_BUTTON])
        // The StateSelector pairs the normal back image with its highlighted variant.
        imageResource = just(
            StateSelector(JasperImageResource.BACK_BUTTON, JasperImageResource.BACK_BUTTON_HIGHLIGHTED)
        )
        // The action calls closeSubMenu on each trigger, not when the button is built.
        action = just(ViewModelAction { closeSubMenu() })
    }
}
