/*
 * Configures the language panel button by assigning reactive streams to its accessibility, image,
 * action and visibility properties. Its expanded state follows whether the currently opened panel
 * is the language panel. A tap goes to LanguagePanelHandler, which reads that same panel stream to
 * decide whether to open or close the panel. Visibility combines the scrubbing, multiple-language
 * and floating states through LanguageButtonHiddenFilter.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

internal class LanguageButtonConfig(
    private val i18n: I18N,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val overlayActions: JasperOverlayActions,
    private val isClosedCaptionsStylingEnabled: Boolean,
) : (JasperPanelButtonViewModelImpl) -> Unit {
    override fun invoke(button: JasperPanelButtonViewModelImpl) {
        button.accessibilityLabel = just(
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_LANGUAGE_BUTTON),
        )
        button.accessibilityExpanded = currentlyOpenedPanel.map(IsLanguagePanel)
        button.imageResource = just(
            StateSelector(
                JasperImageResource.LANGUAGE_BUTTON,
                JasperImageResource.LANGUAGE_BUTTON_HIGHLIGHTED,
            ),
        )
        button.action = just(
            ViewModelAction(
                LanguagePanelHandler(currentlyOpenedPanel, overlayActions, viewModel),
            ),
        )
        // The combine emits a Triple in the order scrubbing, multiple languages, floating, which
        // must match the destructuring order in LanguageButtonHiddenFilter.
        button.hidden = hideControlsWhileScrubbing
            .safeCombine(viewModel.hasMultipleLanguages, viewModel.player.isFloating)
            .map(LanguageButtonHiddenFilter(isClosedCaptionsStylingEnabled))
        // Must stay after the hidden assignment, because it reads button.hidden to derive whether
        // the button is an accessibility element.
        button.accessibilityElement = isAccessibilityElement(
            controlsShouldBeAccessible,
            button.hidden,
        )
    }
}
