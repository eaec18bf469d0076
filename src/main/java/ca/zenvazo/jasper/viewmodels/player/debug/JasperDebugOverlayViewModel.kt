/*
 * Describes the debug overlay as a list of arbitrary list items plus a separate close button.
 */
package ca.zenvazo.jasper.viewmodels.player.debug

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface JasperDebugOverlayViewModel : ListViewModel<ListItemViewModel> {

    val closeButton: ButtonViewModel
}
