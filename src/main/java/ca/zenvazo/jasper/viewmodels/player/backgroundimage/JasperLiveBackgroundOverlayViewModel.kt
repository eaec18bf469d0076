/*
 * Exposes the live overlay's background image to views.
 */
package ca.zenvazo.jasper.viewmodels.player.backgroundimage

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperLiveBackgroundOverlayViewModel : ViewModel {
    val backgroundImage: ImageViewModel
}
