/*
 * Declares the reduced ad overlay for tvOS: remaining-time and counter labels, an accessibility
 * container and a remote play/pause action.
 */
package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

interface JasperPlayerTvOSAdOverlayViewModel : ViewModel {
    val adBreakRemainingTimeLabel: LabelViewModel
    val adBreakCounterLabel: LabelViewModel
    val accessibilityContainer: ViewModel
    val onRemotePlayPauseAction: ViewModelAction
}
