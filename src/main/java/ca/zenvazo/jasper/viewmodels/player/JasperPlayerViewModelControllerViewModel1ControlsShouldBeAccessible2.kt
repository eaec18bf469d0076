package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class JasperPlayerViewModelControllerViewModel1ControlsShouldBeAccessible2(private val viewModel: JasperPlayerControllerViewModel, private val controller: JasperPlayerViewModelController) : () -> Publisher<Boolean> {
    /**
     * Source order must match the destructuring order in ControlsShouldBeAccessible21.
     * startWith(false) emits a value before all sources emit; distinctUntilChanged drops repeats.
     */
    override fun invoke() = safeCombine(
        viewModel.isUpNextOverlayHidden,
        controller.playerStartedPlayingContent,
        viewModel.currentlyOpenedPanel
    ).map(
        JasperPlayerViewModelControllerViewModel1ControlsShouldBeAccessible21
    ).distinctUntilChanged().startWith(
        false
    ).shared()
}
