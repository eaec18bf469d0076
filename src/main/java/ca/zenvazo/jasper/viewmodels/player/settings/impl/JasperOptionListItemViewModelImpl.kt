/*
 * Builds one row of a settings option list: its label, a selection icon, screen-reader text, an
 * optional TV hint and a tap action. All values come from the constructor arguments and are
 * wrapped with just, so each row shows one fixed selection state. Showing a new selection means
 * building a new row, which the list owner does when the current value changes.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperOptionListItemViewModelImpl(
    setImageResource: JasperImageResource,
    shouldHighlightSelected: Boolean,
    i18n: I18N,
    optionLabel: String,
    accessibilityLabel: String? = null,
    isSelected: Boolean,
    platform: JasperPlatform,
    onSelectionAction: () -> Unit
) : MutableListItemViewModel(), JasperOptionListItemViewModel {
    /**
     * The id includes the selection state as well as the label, so a row for label "A" has the id
     * "option_list_item_view_model_A_true" when selected and "..._A_false" when not, and the two
     * count as different items.
     */
    override var comparableId = "option_list_item_view_model_${optionLabel}_$isSelected"

    private val selectedIconImage: JasperImageResource = setImageResource

    /**
     * The icon is hidden for unselected rows and shown only on the selected one.
     */
    override val selectedIcon: MutableImageViewModel = image(setImageResource).apply {
        hidden = just(!isSelected)
    }

    /**
     * The explicit accessibilityLabel wins over optionLabel when it is given. A selected row also
     * gets the ACCESSIBILITY_CURRENTLY_SELECTED translation, appended after a comma.
     */
    override var accessibilityLabel: Publisher<String> = if (isSelected) {
        val currentSelectedTitle =
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_CURRENTLY_SELECTED)
        just("${accessibilityLabel ?: optionLabel}, $currentSelectedTitle")
    } else {
        just(accessibilityLabel ?: optionLabel)
    }

    override val label: MutableLabelViewModel = label {
        text = just(optionLabel)
        // When highlighting is off, textColor is not set, so the label keeps whatever default
        // colour the label view model has.
        if (shouldHighlightSelected) {
            textColor = just(
                StateSelector(if (isSelected) JasperColors.white else JasperColors.gray)
            )
        }
    }

    /**
     * The row only wraps the callback; what selecting an option does is decided by whoever passes
     * onSelectionAction.
     */
    override var action: Publisher<ViewModelAction> =
        just(ViewModelAction { onSelectionAction() })

    /**
     * Only WEB_TV gets a hint. On other platforms the publisher never emits, so no hint value is
     * ever delivered.
     */
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = if (platform == JasperPlatform.WEB_TV) {
        just(
            ViewModelAccessibilityHint(
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PANEL_OPTION_HINT)
            )
        )
    } else {
        Publishers.never<ViewModelAccessibilityHint>()
    }
}
