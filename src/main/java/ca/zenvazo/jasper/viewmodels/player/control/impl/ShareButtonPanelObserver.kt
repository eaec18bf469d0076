/*
 * On each call, reads the open panel from the given publisher through a Promise and passes it to a
 * new ShareButtonPanelHandler.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class ShareButtonPanelObserver(
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Any?) -> Unit {
    /**
     * The argument is ignored. The handler runs only once the Promise resolves with a panel.
     */
    override fun invoke(p1: Any?) {
        Promise
            .from(currentlyOpenedPanel)
            .onSuccess(
                ShareButtonPanelHandler(overlayActions, viewModel)
            )
    }
}
