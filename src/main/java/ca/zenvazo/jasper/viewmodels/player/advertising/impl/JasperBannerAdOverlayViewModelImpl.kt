/*
 * Builds the banner ad overlay's view model, made of a close button that runs the close callback
 * and an overlay-wide action that runs the pause callback and, on iOS only, exitFullscreen. Both
 * the button's properties and the action are wrapped in one-value publishers built once at
 * construction. The callbacks are captured then and invoked each time a view fires the action.
 */
package ca.zenvazo.jasper.viewmodels.player.advertising.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperBannerAdOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class JasperBannerAdOverlayViewModelImpl(
    i18n: I18N,
    platformInformation: JasperPlatformInformation,
    closeOverlayAction: () -> Unit,
    pauseAction: () -> Unit,
    exitFullscreen: () -> Unit
) : MutableViewModel(), JasperBannerAdOverlayViewModel {
    /**
     * The label is looked up once here and not re-read. The StateSelector pairs the normal close
     * image with its highlighted variant.
     */
    override val closeButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_BANNER_AD_BUTTON))
        imageResource = just(
            StateSelector(JasperImageResource.CLOSE_BUTTON, JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED)
        )
        action = just(ViewModelAction { closeOverlayAction() })
    }
    /**
     * The pause callback runs before the platform check, so every platform pauses and only iOS
     * also leaves fullscreen.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        pauseAction()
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
