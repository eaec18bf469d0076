/*
 * Configures the button that closes the floating player: it is shown only while the player floats,
 * and tapping it records the interaction, then pauses, leaves floating mode and navigates back, in
 * that order.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class CloseFloatPlayerButtonConfig(
    private val i18n: I18N,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val controlsShouldBeAccessible: Publisher<Boolean>
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_FLOAT_PLAYER_BUTTON).just()
        // When floating is disabled on the player the button is always hidden; otherwise reverse()
        // inverts isFloating, so the button is hidden whenever the player is not floating.
        button.hidden = if (viewModel.player.isFloatingEnabled) viewModel.player.isFloating.reverse() else true.just()
        // Reads button.hidden, so this line must stay after the hidden assignment above.
        button.accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, button.hidden)
        // Normal and disabled states use the same close image.
        button.imageResource = StateSelector(JasperImageResource.CLOSE_BUTTON, disabled = JasperImageResource.CLOSE_BUTTON).just()
        button.action = ViewModelAction {
            viewModel.onUserInteraction(JasperUserInteractionType.CLOSE_FLOAT_PLAYER.toUserInteraction())
            viewModel.player.pause()
            viewModel.player.setIsFloating(false)
            viewModel.player.navigateBack()
        }.just()
    }
}
