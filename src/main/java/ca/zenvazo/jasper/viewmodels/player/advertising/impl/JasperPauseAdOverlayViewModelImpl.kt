/*
 * Gives the pause ad overlay a single tap action, published once through a one-value publisher.
 * The action calls exitFullscreen only when the web mobile OS is iOS and does nothing elsewhere;
 * unlike the banner overlay, it runs no pause callback.
 */
package ca.zenvazo.jasper.viewmodels.player.advertising.impl

import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperPauseAdOverlayViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperPauseAdOverlayViewModelImpl(
    platformInformation: JasperPlatformInformation,
    exitFullscreen: () -> Unit
) : MutableViewModel(), JasperPauseAdOverlayViewModel {
    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        // The platform is read each time the action runs, not at construction.
        when (platformInformation.webMobileOS) {
            JasperPlatformWebMobileOS.IOS -> {
                exitFullscreen()
            }
            else -> {
                // No action on other platforms
            }
        }
    })
}
