/*
 * Supplies a new behavior subject holding Unit, so each subscriber gets one Unit at once.
 */
package ca.zenvazo.jasper.common.cast

import com.dralanor.trikot.streams.reactive.Publishers

import org.reactivestreams.Publisher

internal object BehaviorUnitFallback : () -> Publisher<Unit> {
    override fun invoke(): Publisher<Unit> {
        return Publishers.behaviorSubject(Unit)
    }
}
