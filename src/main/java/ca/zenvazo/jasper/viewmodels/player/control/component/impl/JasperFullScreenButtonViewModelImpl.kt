/*
 * Builds the fullscreen toggle button from player state. The icon follows isFullscreen, a tap is
 * forwarded to the delegate's onToggleFullscreen, and visibility comes from the brand config flag
 * combined with the scrubbing and floating states. The hidden stream is then fed into
 * isAccessibilityElement, so that property must stay declared after hidden; initializers run in
 * declaration order, and moving it up would make it read hidden before this class assigns it.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperFullScreenButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

class JasperFullScreenButtonViewModelImpl(
    i18n: I18N,
    korePlayerProperties: JasperKorePlayerProperties,
    shouldBeAccessible: Publisher<Boolean>,
    hideControlsWhileScrubbing: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate
) : MutableButtonViewModel(), JasperFullScreenButtonViewModel {

    /**
     * The label is a single constant emission, fetched from i18n once at construction.
     */
    override var accessibilityLabel: Publisher<String> = just(i18n[JasperKWordTranslation.ACCESSIBILITY_TOGGLE_FULLSCREEN_BUTTON])

    /**
     * A new selector is emitted on each isFullscreen change. The exit images show while the player
     * is fullscreen, and the enter images show otherwise.
     */
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = korePlayerProperties.isFullscreen.map { isFullscreen ->
        if (isFullscreen) {
            StateSelector(JasperImageResource.EXIT_FULLSCREEN, JasperImageResource.EXIT_FULLSCREEN_HIGHLIGHTED)
        } else {
            StateSelector(JasperImageResource.ENTER_FULLSCREEN, JasperImageResource.ENTER_FULLSCREEN_HIGHLIGHTED)
        }
    }
    /**
     * The action is built once, but the delegate is only called at tap time.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction { actionDelegate.onToggleFullscreen() })

    /**
     * If the config disables fullscreen, the button stays hidden regardless of scrubbing or
     * floating. Otherwise it is hidden when either input is true; for example, not scrubbing while
     * floating gives true. The trailing observeOn covers both branches, so hidden values reach
     * subscribers on the UI thread.
     */
    override var hidden: Publisher<Boolean> = if (korePlayerProperties.brandConfiguration.playerConfiguration.isFullscreenEnabled()) {
        hideControlsWhileScrubbing
            .safeCombine(korePlayerProperties.isFloating)
            .map { (scrubbingHidden, floatingHidden) ->
                scrubbingHidden || floatingHidden
            }
    } else {
        just(true)
    }.observeOn(UIThreadDispatchQueue())

    override var isAccessibilityElement: Publisher<Boolean> = isAccessibilityElement(shouldBeAccessible, hidden)
}
