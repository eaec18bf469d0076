// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Builds a new upstream with [factory] for each subscriber; cancelling the subscription cancels
 * the CancellableManager handed to the factory.
 */
class ColdPublisher<T>(private val factory: (CancellableManager) -> Publisher<T>) : Publisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        ColdSource<T> { emitter ->
            val cancellableManager = CancellableManager()
            cancellableManager.add(
                factory(cancellableManager).listen(
                    onNext = { emitter.next(it) },
                    onError = { emitter.error(it) },
                    onComplete = { emitter.complete() }
                )
            )
            cancellableManager
        }.subscribe(s)
    }
}
