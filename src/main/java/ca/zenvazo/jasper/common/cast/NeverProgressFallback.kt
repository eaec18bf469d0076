/*
 * Supplies a Long publisher that never emits, so subscribers receive no progress values.
 */
package ca.zenvazo.jasper.common.cast

import com.dralanor.trikot.streams.reactive.Publishers

import org.reactivestreams.Publisher

internal object NeverProgressFallback : () -> Publisher<Long> {
    override fun invoke(): Publisher<Long> {
        return Publishers.never()
    }
}
