/*
 * Builds the advanced settings panel's view models from injected publishers and callbacks, and
 * holds no state of its own. The debug-overlay enabled flag drives both the panel's emptiness and
 * the hiding of its buttons. The overlay-visible flag feeds the toggle actions and the mobile
 * button's text color. Both buttons share the same action: read the current visibility once,
 * request its inverse, and report a user interaction.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.labelButton
import ca.zenvazo.jasper.viewmodels.extensions.JasperMutableLabelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class JasperAdvancedSettingsViewModelImpl(
    i18N: I18N,
    isDebugOverlayEnabled: Publisher<Boolean>,
    override val isDebugOverlayVisible: Publisher<Boolean>,
    setDebugOverlayVisible: (Boolean) -> Unit,
    onUserInteraction: (JasperUserInteraction) -> Unit
) : MutableViewModel(), JasperAdvancedSettingsViewModel {
    /**
     * The panel is empty exactly when the debug overlay is not enabled; for example, an enabled
     * value of true gives an isEmpty of false.
     */
    override val isEmpty: Publisher<Boolean> = isDebugOverlayEnabled.reverse()

    override val title: MutableLabelViewModel = label {
        text = just(i18N.get(JasperKWordTranslation.ADVANCED_SETTINGS_TITLE))
    }

    override val titleIcon: MutableImageViewModel = image(JasperImageResource.ADVANCED_SETTINGS_BUTTON)

    override val debugOverlayButtonWeb: JasperMutableLabelButtonViewModel = labelButton {
        text = just(i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BUTTON_LABEL))
        imageResource = just(StateSelector(JasperImageResource.SETTINGS_BUTTON, JasperImageResource.SETTINGS_BUTTON_HIGHLIGHTED))
        action = just(ViewModelAction {
            // Takes the current visibility as a one-shot promise and requests its negation, so a
            // visible overlay (true) is asked to become hidden (false). The interaction on the
            // next line is reported right away, without waiting for the promise.
            Promise.from(isDebugOverlayVisible).onSuccess { setDebugOverlayVisible(!it) }
            onUserInteraction(JasperUserInteractionType.ADVANCED_SETTINGS_DEBUG_OVERLAY.toUserInteraction())
        })
        // Hidden whenever the overlay is not enabled, which matches isEmpty.
        hidden = isDebugOverlayEnabled.reverse()
    }

    override val debugOverlayButtonMobile: MutableButtonViewModel = button {
        text = just(i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BUTTON_LABEL))
        // White while the overlay is visible and gray otherwise, so the text color shows the
        // toggle's state.
        textColor = isDebugOverlayVisible.map {
            StateSelector(
                if (it) JasperColors.white else JasperColors.gray
            )
        }
        action = just(ViewModelAction {
            Promise.from(isDebugOverlayVisible).onSuccess { setDebugOverlayVisible(!it) }
            onUserInteraction(JasperUserInteractionType.ADVANCED_SETTINGS_DEBUG_OVERLAY.toUserInteraction())
        })
        hidden = isDebugOverlayEnabled.reverse()
    }
}
