/*
 * Handles a language button tap by taking the currently opened panel from its stream as a promise
 * and passing it to LanguagePanelToggle. The tap argument is ignored.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

internal class LanguagePanelHandler(
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val viewModel: JasperControlOverlayViewModelImpl,
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        Promise.from(currentlyOpenedPanel).onSuccess(
            LanguagePanelToggle(overlayActions, viewModel),
        )
    }
}
