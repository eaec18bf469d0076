/*
 * Describes a debug list row that pairs a clickable button with a text label.
 */
package ca.zenvazo.jasper.viewmodels.player.debug

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface JasperDebugButtonViewModel : ListItemViewModel {

    val button: ButtonViewModel

    val label: LabelViewModel
}
