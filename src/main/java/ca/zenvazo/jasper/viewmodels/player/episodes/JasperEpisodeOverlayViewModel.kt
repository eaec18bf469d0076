/*
 * Describes the episode overlay screen as a ViewModel: a season label, a close button, an episode
 * list and a nested season overlay, plus a Publisher of the current content index.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperEpisodeOverlayViewModel : ViewModel {
    val currentContentIndex: Publisher<Int>
    val currentSeasonLabel: LabelViewModel
    val closeButton: ButtonViewModel
    val episodeList: ListViewModel<ListItemViewModel>
    /**
     * Mutable and nullable, so it can be set after construction or left unset.
     */
    var episodeOverlayNavigationDelegate: JasperEpisodeOverlayNavigationDelegate?
    val seasonOverlayViewModel: JasperSeasonOverlayViewModel
}
