/*
 * Maps a hide decision to a hidden stream for settings. A true input hides it permanently;
 * otherwise scrubbing, floating or casting hides it live.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

internal class SettingsVisibilityMapper(
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Boolean) -> Publisher<Boolean> {
    override fun invoke(shouldHide: Boolean): Publisher<Boolean> = when {
        shouldHide -> true.just()
        else -> {
            // The Triple order must match SettingsOpenOrActiveCheck's destructuring: scrubbing,
            // then floating, then casting.
            safeCombine(
                hideControlsWhileScrubbing,
                viewModel.player.isFloating,
                viewModel.player.isCasting
            ).map(
                SettingsOpenOrActiveCheck
            )
        }
    }
}
