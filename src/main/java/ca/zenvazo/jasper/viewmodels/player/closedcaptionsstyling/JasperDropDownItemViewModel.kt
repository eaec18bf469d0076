/*
 * One drop-down option: a display label, a string value and a selection action.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

interface JasperDropDownItemViewModel {
    val label: LabelViewModel
    val value: String
    val onSelection: ViewModelAction
}
