/*
 * Contract for the cast overlay, exposing the label that shows the cast message.
 */
package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperCastOverlayViewModel : ViewModel {
    val castMessage: LabelViewModel
}
