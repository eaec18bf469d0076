/*
 * A drop-down option that wraps a plain display string in a label and a supplied callback in an
 * action.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class JasperDropDownItemViewModelImpl(
    val displayName: String,
    override val value: String,
    onSelectedAction: () -> Unit
) : JasperDropDownItemViewModel {
    /**
     * The label text is a single value, taken from displayName at construction.
     */
    override val label: LabelViewModel = label {
        text = displayName.just()
    }
    override val onSelection = ViewModelAction { onSelectedAction.invoke() }
}
