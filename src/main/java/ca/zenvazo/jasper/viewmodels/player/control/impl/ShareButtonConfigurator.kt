/*
 * Sets up the share button with a localized label and a single default image. Its action is
 * delegated to a ShareButtonPanelObserver that receives the opened-panel stream, the overlay
 * actions and the view model. Visibility comes from a one-time read of the share setting and,
 * unlike the back and AirPlay buttons, does not react to scrubbing. The accessibility flag is
 * derived from that hidden value.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_SHARE_BUTTON
import ca.zenvazo.jasper.resource.JasperImageResource.SHARE_BUTTON
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class ShareButtonConfigurator(
    private val i18n: I18N,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(shareButton: MutableButtonViewModel) {
        shareButton.accessibilityLabel = just(i18n.get(ACCESSIBILITY_SHARE_BUTTON))
        // isShareEnabled is read only when configure runs, so later changes are not reflected.
        // This assignment must precede accessibilityElement, which reads it.
        shareButton.hidden = just(!viewModel.player.isShareEnabled)
        shareButton.accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, shareButton.hidden)
        shareButton.imageResource = just(
            StateSelector(
                default = SHARE_BUTTON,
            )
        )

        // Each configure call builds a new observer instance.
        shareButton.action = just(
            ViewModelAction(
                action = ShareButtonPanelObserver(
                    currentlyOpenedPanel = currentlyOpenedPanel,
                    overlayActions = overlayActions,
                    viewModel = viewModel,
                )
            )
        )
    }
}
