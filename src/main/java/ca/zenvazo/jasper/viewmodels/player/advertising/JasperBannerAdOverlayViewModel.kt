/*
 * Contract for a banner ad overlay view model that exposes its close button.
 */
package ca.zenvazo.jasper.viewmodels.player.advertising

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperBannerAdOverlayViewModel : ViewModel {
    val closeButton: ButtonViewModel
}
