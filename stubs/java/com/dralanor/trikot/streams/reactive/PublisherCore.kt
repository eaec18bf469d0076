// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.streams.cancellable.Cancellable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * The receiving end of one subscription to a [ColdSource]: what is sent after cancel or after the
 * end is dropped.
 */
internal class Emitter<T>(private val subscriber: Subscriber<in T>) {
    @Volatile
    var isDone = false
        private set

    fun next(value: T) {
        if (!isDone) subscriber.onNext(value)
    }

    fun error(throwable: Throwable) {
        if (!isDone) {
            isDone = true
            subscriber.onError(throwable)
        }
    }

    fun complete() {
        if (!isDone) {
            isDone = true
            subscriber.onComplete()
        }
    }

    fun stop() {
        isDone = true
    }
}

/**
 * A publisher that runs [onSubscribe] anew for each subscriber; what it returns is cancelled when
 * the subscriber cancels.
 */
internal class ColdSource<T>(private val onSubscribe: (Emitter<T>) -> Cancellable?) : Publisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        val emitter = Emitter(s)
        val holder = CancellableHolder()
        s.onSubscribe(object : Subscription {
            override fun request(n: Long) {}
            override fun cancel() {
                emitter.stop()
                holder.cancel()
            }
        })
        if (emitter.isDone) return
        val cancellable = try {
            onSubscribe(emitter)
        } catch (throwable: Throwable) {
            emitter.error(throwable)
            null
        }
        if (cancellable != null) holder.set(cancellable)
    }
}

/**
 * Keeps a cancellable that may arrive after cancel was asked for; it is then cancelled at once.
 */
internal class CancellableHolder : Cancellable {
    private var cancellable: Cancellable? = null
    private var cancelled = false

    fun set(value: Cancellable) {
        val cancelNow = synchronized(this) {
            if (cancelled) true else {
                cancellable = value
                false
            }
        }
        if (cancelNow) value.cancel()
    }

    override fun cancel() {
        val toCancel = synchronized(this) {
            if (cancelled) return
            cancelled = true
            cancellable.also { cancellable = null }
        }
        toCancel?.cancel()
    }
}

/**
 * Subscribes with plain callbacks and returns what cancels that subscription.
 */
internal fun <T> Publisher<T>.listen(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Cancellable {
    val holder = CancellableHolder()
    subscribe(object : Subscriber<T> {
        override fun onSubscribe(s: Subscription) {
            holder.set(Cancellable { s.cancel() })
            s.request(Long.MAX_VALUE)
        }

        override fun onNext(t: T) = onNext(t)
        override fun onError(t: Throwable) = onError(t)
        override fun onComplete() = onComplete()
    })
    return holder
}

/**
 * An operator: each subscriber gets its own subscription to [this], passed through [onNext].
 */
internal inline fun <T, R> Publisher<T>.operator(
    crossinline onNext: (emitter: Emitter<R>, value: T) -> Unit
): Publisher<R> {
    val parent = this
    return ColdSource { emitter ->
        parent.listen(
            onNext = { value ->
                try {
                    onNext(emitter, value)
                } catch (throwable: Throwable) {
                    emitter.error(throwable)
                }
            },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}
