/*
 * Configures the settings panel button when invoked on a JasperPanelButtonViewModelImpl, binding
 * each of its properties to a publisher. The expanded state follows the opened panel, visibility
 * follows the settings-menu-empty flag through SettingsVisibilityMapper, and the action toggles
 * the settings panel and reports the interaction to the player.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class SettingsButtonConfigurer(
    private val i18n: I18N,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val isSettingsMenuEmpty: Publisher<Boolean>,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val overlayActions: JasperOverlayActions
) : (JasperPanelButtonViewModelImpl) -> Unit {

    override fun invoke(panelButton: JasperPanelButtonViewModelImpl) {
        panelButton.apply {
            accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_BUTTON))
            // Recomputed through SettingsPanelCheck each time the opened panel emits.
            accessibilityExpanded = currentlyOpenedPanel.map(SettingsPanelCheck)
            imageResource = just(
                StateSelector(
                    JasperImageResource.SETTINGS_BUTTON,
                    JasperImageResource.SETTINGS_BUTTON_HIGHLIGHTED
                )
            )
            // switchMap drops the previous inner publisher each time the settings-menu-empty flag
            // emits, so only the latest mapping drives hidden.
            hidden = isSettingsMenuEmpty.switchMap(
                SettingsVisibilityMapper(
                    hideControlsWhileScrubbing,
                    viewModel
                )
            )
            // Reads hidden, so it must stay after the hidden assignment above; moved earlier, it
            // would combine whatever hidden held before.
            accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
            action = just(
                ViewModelAction {
                    // The opened panel is read through a promise when the button is tapped, and
                    // the toggle runs only in onSuccess.
                    Promise.from(currentlyOpenedPanel).onSuccess { currentlyOpenedPanel ->
                        if (currentlyOpenedPanel == JasperPanel.SETTINGS) {
                            overlayActions.closeSettingsPanel()
                            viewModel.player.onUserInteraction(JasperUserInteractionType.CLOSE_SETTINGS.toUserInteraction())
                        } else {
                            overlayActions.openSettingsPanel(automaticallyOpenSubMenu = false)
                            viewModel.player.onUserInteraction(JasperUserInteractionType.OPEN_SETTINGS.toUserInteraction())
                            // Only the opening path notifies the action delegate of an overlay
                            // interaction; closing reports telemetry alone.
                            viewModel.actionDelegate.onOverlayInteraction()
                        }
                    }
                }
            )
        }
    }
}
