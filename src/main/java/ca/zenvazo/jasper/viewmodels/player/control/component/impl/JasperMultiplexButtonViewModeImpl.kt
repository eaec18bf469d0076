/*
 * Builds the reactive state of the multiplex button: fixed normal and highlighted images, a tap
 * forwarded to the action delegate, a translated accessibility label, and visibility gated by the
 * brand's player configuration. Each property is a Publisher set up once at construction.
 * isAccessibilityElement is derived from hidden and is declared after it, so it reads the already
 * initialized stream.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.api.config.models.isMultiplexButtonEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperMultiplexButtonViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

class JasperMultiplexButtonViewModeImpl(
    i18n: I18N,
    korePlayerProperties: JasperKorePlayerProperties,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel(),
JasperMultiplexButtonViewModel {
    /**
     * The StateSelector pairs the default image with the highlighted variant.
     */
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> =
        StateSelector(
            JasperImageResource.MULTIPLEX_BUTTON,
            JasperImageResource.MULTIPLEX_BUTTON_HIGHLIGHTED
        ).just()
    override var action: Publisher<ViewModelAction> =
        ViewModelAction {
            actionDelegate.onTapMultiplexButton()
        }.just()
    override var accessibilityLabel: Publisher<String> =
        i18n.get(JasperKWordTranslation.ACCESSIBILITY_MULTIPLEX_BUTTON).just()

    /**
     * The configuration flag is read once, at construction. When it is false the button stays
     * hidden. When it is true, visibility follows the scrubbing flag directly.
     */
    override var hidden: Publisher<Boolean> = when(korePlayerProperties.brandConfiguration.playerConfiguration.isMultiplexButtonEnabled) {
        true -> hideControlsWhileScrubbing
        false -> true.just()
    }
    override var isAccessibilityElement: Publisher<Boolean> =
        isAccessibilityElement(shouldBeAccessible, hidden)
}
