/*
 * Binds a mutable button's image, accessibility label and hint to the view model's
 * shouldDisplayPause stream, so all three switch together when playback toggles. Whether the
 * button is exposed to accessibility comes from a separate publisher supplied by the caller.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class PlayPauseButtonConfigurator(
    private val shouldBeAccessible: Publisher<Boolean>,
    private val viewModel: JasperPlayerAdOverlayViewModelImpl,
    private val i18N: I18N
) : (MutableButtonViewModel) -> Unit {

    override fun invoke(button: MutableButtonViewModel) {
        button.accessibilityElement = shouldBeAccessible
        button.imageResource = viewModel.shouldDisplayPause.map(PlayPauseImageMapper)
        button.accessibilityLabel = viewModel.shouldDisplayPause.map(PlayPauseLabelMapper(i18N))
        button.accessibilityHint = viewModel.shouldDisplayPause.map(PlayPauseHintMapper(i18N))
        // The action is emitted once through just, wrapping a single PlayPauseInteractionAction
        // tied to this view model rather than one action per state.
        button.action = just(ViewModelAction(PlayPauseInteractionAction(viewModel)))
    }
}
