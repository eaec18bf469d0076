/*
 * Binds the ad overlay's fullscreen toggle button to the player. The image follows the
 * isFullscreen stream. Each tap reads that stream, toggles fullscreen and reports the user
 * interaction. Visibility is computed once from configuration and platform when the binding runs,
 * so it does not react to later changes.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class FullscreenButtonBinding(
    private val shouldBeAccessible: Publisher<Boolean>,
    private val i18N: I18N,
    private val viewModel: JasperPlayerAdOverlayViewModelImpl,
    private val platformInformation: JasperPlatformInformation
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.apply {
            accessibilityElement = shouldBeAccessible
            accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_TOGGLE_FULLSCREEN_BUTTON])
            imageResource = viewModel.player.isFullscreen.map {
                if (it) {
                    StateSelector(JasperImageResource.EXIT_FULLSCREEN, JasperImageResource.EXIT_FULLSCREEN_HIGHLIGHTED)
                } else {
                    StateSelector(JasperImageResource.ENTER_FULLSCREEN, JasperImageResource.ENTER_FULLSCREEN_HIGHLIGHTED)
                }
            }
            action = just(ViewModelAction {
                // The reported value is the one read before toggleFullscreen is called: tapping
                // while fullscreen is true leaves fullscreen and reports onFullScreen(true).
                Promise.from(viewModel.player.isFullscreen).onSuccess { playerIsFullscreen ->
                    viewModel.player.toggleFullscreen()
                    viewModel.onUserInteraction(UserInteractionFactory.onFullScreen(playerIsFullscreen))
                }
            })
            // Hidden whenever fullscreen is disabled in the configuration; otherwise hidden only
            // where isIOSWebMobile is true for this platform.
            hidden = if (viewModel.playerConfiguration.isFullscreenEnabled()) {
                just(viewModel.isIOSWebMobile(platformInformation))
            } else {
                just(true)
            }
        }
    }
}
