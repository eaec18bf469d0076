/*
 * Declares what a toast overlay exposes to a view: a message label, a close button, and publishers
 * for auto-hide, position, background opacity and text alignment, which let each styling value
 * change over time.
 */
package ca.zenvazo.jasper.viewmodels.player.toast

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

import unnamed.JasperToastAutoHide
import unnamed.JasperToastBackground
import unnamed.JasperToastPosition
import unnamed.JasperToastTextAlignment

interface JasperToastOverlayViewModel : ViewModel {

    val message: LabelViewModel
    val autoHide: Publisher<JasperToastAutoHide>
    val closeButton: ButtonViewModel
    val position: Publisher<JasperToastPosition>
    val backgroundOpacity: Publisher<JasperToastBackground>
    val textAlignment: Publisher<JasperToastTextAlignment>
}
