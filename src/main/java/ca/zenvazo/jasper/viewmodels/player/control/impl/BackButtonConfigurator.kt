/*
 * Sets up the overlay's back button. It gets a localized label and a fixed default/highlighted
 * image pair. Its action reports the BACK interaction and then asks the player to navigate back.
 * Whether it is shown depends on the player configuration and on the scrubbing flag. hidden is
 * assigned before accessibilityElement because the accessibility stream is derived from it.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.BACK_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.BACK_BUTTON_HIGHLIGHTED
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType.BACK
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class BackButtonConfigurator(
    private val i18n: I18N,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(backButton: MutableButtonViewModel) {
        backButton.accessibilityLabel = just(i18n.get(ACCESSIBILITY_BACK_BUTTON))
        backButton.imageResource = just(
            StateSelector(
                default = BACK_BUTTON,
                highlighted = BACK_BUTTON_HIGHLIGHTED,
            )
        )
        backButton.action = just(
            ViewModelAction {
                // The interaction is reported first, before navigation starts.
                viewModel.onUserInteraction(BACK.toUserInteraction())

                viewModel.player.navigateBack()
            }
        )
        // The configuration is read once, when the button is configured. If the back arrow is
        // disabled, the button stays hidden for good. Otherwise it follows the scrubbing flag
        // directly, so it is hidden exactly while controls are hidden during scrubbing.
        backButton.hidden = if (viewModel.playerConfiguration.isBackArrowEnabled()) {
            hideControlsWhileScrubbing
        } else {
            just(true)
        }
        backButton.accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, backButton.hidden)
    }
}
