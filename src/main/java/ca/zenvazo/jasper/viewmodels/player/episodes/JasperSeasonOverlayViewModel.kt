/*
 * Describes a season picker that is itself a list of items, adding a close button and a stream of
 * the selected season id.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

import org.reactivestreams.Publisher

interface JasperSeasonOverlayViewModel : ListViewModel<ListItemViewModel> {
    val selectedSeasonId: Publisher<String>
    val closeButton: ButtonViewModel
}
