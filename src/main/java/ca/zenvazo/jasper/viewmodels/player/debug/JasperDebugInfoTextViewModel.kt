/*
 * Describes a debug list row that shows a single text label.
 */
package ca.zenvazo.jasper.viewmodels.player.debug

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface JasperDebugInfoTextViewModel : ListItemViewModel {
    val label: LabelViewModel
}
