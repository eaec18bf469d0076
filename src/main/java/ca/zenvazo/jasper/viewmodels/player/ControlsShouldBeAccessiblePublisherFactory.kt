package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class ControlsShouldBeAccessiblePublisherFactory(private val viewModel: JasperPlayerControllerViewModel, private val controller: JasperPlayerViewModelController) : () -> Publisher<Boolean> {
    /**
     * Source order must match the destructuring order in ControlsShouldBeAccessibleMapper.
     * startWith(false) emits a value before all sources emit; distinctUntilChanged drops repeats.
     */
    override fun invoke() = safeCombine(
        viewModel.isUpNextOverlayHidden,
        controller.playerStartedPlayingContent,
        viewModel.currentlyOpenedPanel
    ).map(
        ControlsShouldBeAccessibleMapper
    ).distinctUntilChanged().startWith(
        false
    ).shared()
}
