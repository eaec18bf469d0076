/*
 * Click handler for the episodes button: it takes the current value of currentlyOpenedPanel as a
 * promise and passes it to EpisodesButtonToggleLambda, which opens or closes the episode panel.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

internal class EpisodesButtonClickLambda(
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val viewModel: JasperControlOverlayViewModelImpl
) : Function1<Any?, Unit> {
    /**
     * The click argument is unused; only the panel state decides which action runs.
     */
    override fun invoke(value: Any?) {
        Promise.from(currentlyOpenedPanel).onSuccess(
            EpisodesButtonToggleLambda(overlayActions, viewModel)
        )
    }

}
