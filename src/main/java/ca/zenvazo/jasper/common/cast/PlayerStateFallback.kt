/*
 * Supplies a publisher that emits the single player-state value 0.
 */
package ca.zenvazo.jasper.common.cast

import com.dralanor.trikot.streams.reactive.just

import org.reactivestreams.Publisher

internal object PlayerStateFallback : () -> Publisher<Int> {
    override fun invoke(): Publisher<Int> {
        return just(0)
    }
}
