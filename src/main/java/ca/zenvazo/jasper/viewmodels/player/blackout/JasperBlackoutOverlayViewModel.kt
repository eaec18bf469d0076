/*
 * Declares the three child view models a blackout overlay exposes: a background image, a fallback
 * label and a back button.
 */
package ca.zenvazo.jasper.viewmodels.player.blackout

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperBlackoutOverlayViewModel : ViewModel {
    val backgroundImage: ImageViewModel
    val fallbackLabel: LabelViewModel
    val backButton: ButtonViewModel
}
