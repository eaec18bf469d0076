/*
 * Backs the info panel button of the player control overlay with a fixed label, an icon pair and a
 * tap action forwarded to the action delegate. The expanded state follows whichever panel is open.
 * Visibility combines the overlay flag, scrubbing and fullscreen, and the accessibility flag is
 * derived from that visibility.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

class JasperInfoPanelButtonViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    isInfoOverlayEnabled: Boolean,
    isFullscreen: Publisher<Boolean>,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    actionDelegate: JasperControlOverlayActionDelegate
) : JasperPanelButtonViewModelImpl("infoPanelButton"), JasperPanelButtonViewModel {

    override var accessibilityLabel: Publisher<String> = just(
        i18n.get(JasperKWordTranslation.ACCESSIBILITY_SHOW_INFO_BUTTON)
    )
    /**
     * True only while the open panel is INFO, so assistive technology reports the info panel as
     * expanded.
     */
    override var accessibilityExpanded: Publisher<Boolean> = currentlyOpenedPanel.map {
        it == JasperPanel.INFO
    }

    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = just(
            StateSelector(
                JasperImageResource.INFO_BUTTON,
                JasperImageResource.INFO_BUTTON_HIGHLIGHTED
            )
        )

    override var action: Publisher<ViewModelAction> = just(
            ViewModelAction {
                actionDelegate.onTapInfoButton()
            }
        )

    /**
     * A disabled overlay keeps the button hidden permanently. Otherwise switchMap drops the
     * fullscreen subscription whenever scrubbing-hide turns on, and resubscribes to it when that
     * flag turns off.
     */
    override var hidden: Publisher<Boolean> = if (isInfoOverlayEnabled) {
        hideControlsWhileScrubbing.switchMap {
            if (it) {
                just(true)
            } else {
                // Outside scrubbing, the button is hidden off the web unless in fullscreen. On a
                // non-web platform, fullscreen false gives true && true, so it is hidden, while
                // fullscreen true shows it. On the web the result is always false.
                isFullscreen.map { isFullscreenEnabled ->
                    platform.isWeb(false).not() && isFullscreenEnabled.not()
                }
            }
        }
    } else {
        just(true)
    }

    /**
     * Built from hidden, so it is recomputed whenever visibility changes.
     */
    override var isAccessibilityElement: Publisher<Boolean> =
        isAccessibilityElement(shouldBeAccessible, hidden)

}
