/*
 * Declares the language overlay's labels, buttons, title icon and the nested view model holding
 * the audio and text track lists.
 */
package ca.zenvazo.jasper.viewmodels.player.language

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperLanguageOverlayViewModel : ViewModel {
    val audioTitle: LabelViewModel
    val closeButton: ButtonViewModel
    val closedCaptionsStylingButton: ButtonViewModel
    val closedCaptionsTitle: LabelViewModel
    val overlayTitle: LabelViewModel
    val titleIcon: ImageViewModel
    /**
     * Holds the two selectable track lists, separate from the overlay's titles and buttons.
     */
    val trackListViewModel: JasperTrackListViewModel
}
