/*
 * Derives progress from the current-time and duration streams, and also passes both streams
 * through unchanged.
 */
package ca.zenvazo.jasper.viewmodels.player.progressbar.impl

import ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

class JasperProgressBarViewModelImpl(
    override val currentTime: Publisher<Long>,
    override val duration: Publisher<Long>
): MutableViewModel(), JasperProgressBarViewModel {
    /**
     * Divides the latest pair of values: 30000 of 120000 gives 0.25, and a zero duration gives 0
     * rather than dividing by zero.
     */
    override val progressPercentage = currentTime.safeCombine(duration).map { (currentTime, duration) ->
        (if (duration != 0L) currentTime.toFloat() / duration else 0f)
    }
}
