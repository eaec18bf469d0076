// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive.promise

import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.listen
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Rejection of a promise whose source ended without a value.
 */
class EmptyPromiseException : IllegalStateException("The source ended without a value")

/**
 * Rejection of a promise whose CancellableManager was cancelled before it settled.
 */
class CancelledPromiseException : IllegalStateException("The promise was cancelled")

/**
 * One value or one error, known once: the first value of its source settles it. Subscribers that
 * come later get the same outcome.
 */
class Promise<T> private constructor() : Publisher<T> {
    private sealed class State<out T> {
        object Pending : State<Nothing>()
        class Resolved<T>(val value: T) : State<T>()
        class Rejected(val error: Throwable) : State<Nothing>()
    }

    private var state: State<T> = State.Pending
    private val waiting = mutableListOf<Pair<(T) -> Unit, (Throwable) -> Unit>>()
    private var upstream: Cancellable? = null

    private fun settle(newState: State<T>) {
        val toNotify = synchronized(this) {
            if (state != State.Pending) return
            state = newState
            waiting.toList().also { waiting.clear() }
        }
        synchronized(this) { upstream.also { upstream = null } }?.cancel()
        toNotify.forEach { (onSuccess, onError) -> notify(newState, onSuccess, onError) }
    }

    private fun notify(state: State<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        when (state) {
            is State.Resolved -> onSuccess(state.value)
            is State.Rejected -> onError(state.error)
            State.Pending -> {}
        }
    }

    private fun whenSettled(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        val current = synchronized(this) {
            if (state == State.Pending) {
                waiting.add(Pair(onSuccess, onError))
                return
            }
            state
        }
        notify(current, onSuccess, onError)
    }

    override fun subscribe(s: Subscriber<in T>) {
        var cancelled = false
        s.onSubscribe(object : Subscription {
            // request(n) does nothing in this stub, so the outcome reaches the subscriber as soon
            // as the promise settles, whether or not anything was requested, and a request of zero
            // or less gives no onError. The Reactive Streams rules allow onNext only after demand
            // and call for onError on a non-positive request.
            override fun request(n: Long) {}
            override fun cancel() {
                cancelled = true
            }
        })
        whenSettled(
            onSuccess = {
                if (!cancelled) {
                    s.onNext(it)
                    s.onComplete()
                }
            },
            onError = { if (!cancelled) s.onError(it) }
        )
    }

    fun onSuccess(block: (T) -> Unit): Promise<T> {
        whenSettled(block) {}
        return this
    }

    fun onError(block: (Throwable) -> Unit): Promise<T> {
        whenSettled({}, block)
        return this
    }

    fun then(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Promise<T> {
        whenSettled(onSuccess, onError)
        return this
    }

    /**
     * Goes on with the promise [block] gives for the value; an error passes through.
     */
    fun <R> onSuccessReturn(block: (T) -> Promise<R>): Promise<R> {
        val next = Promise<R>()
        whenSettled(
            onSuccess = { value ->
                try {
                    block(value).then({ next.settle(State.Resolved(it)) }, { next.settle(State.Rejected(it)) })
                } catch (throwable: Throwable) {
                    next.settle(State.Rejected(throwable))
                }
            },
            onError = { next.settle(State.Rejected(it)) }
        )
        return next
    }

    /**
     * Goes on with the promise [block] gives for the error; a value passes through.
     */
    fun onErrorReturn(block: (Throwable) -> Promise<T>): Promise<T> {
        val next = Promise<T>()
        whenSettled(
            onSuccess = { next.settle(State.Resolved(it)) },
            onError = { error ->
                try {
                    block(error).then({ next.settle(State.Resolved(it)) }, { next.settle(State.Rejected(it)) })
                } catch (throwable: Throwable) {
                    next.settle(State.Rejected(throwable))
                }
            }
        )
        return next
    }

    companion object {
        /**
         * Settled by the first value of [publisher], or its error. Cancelling [cancellableManager]
         * first stops listening and rejects the promise.
         */
        fun <T> from(publisher: Publisher<T>, cancellableManager: CancellableManager? = null): Promise<T> {
            val promise = Promise<T>()
            cancellableManager?.add { promise.settle(State.Rejected(CancelledPromiseException())) }
            if (promise.state != State.Pending) return promise
            val subscription = publisher.listen(
                onNext = { promise.settle(State.Resolved(it)) },
                onError = { promise.settle(State.Rejected(it)) },
                onComplete = { promise.settle(State.Rejected(EmptyPromiseException())) }
            )
            val cancelNow = synchronized(promise) {
                if (promise.state == State.Pending) {
                    promise.upstream = subscription
                    false
                } else true
            }
            if (cancelNow) subscription.cancel()
            return promise
        }

        fun <T> resolve(value: T): Promise<T> = Promise<T>().also { it.settle(State.Resolved(value)) }

        fun <T> reject(throwable: Throwable): Promise<T> = Promise<T>().also { it.settle(State.Rejected(throwable)) }

        /**
         * Runs [executor] at once with the functions that settle the promise.
         */
        fun <T> create(executor: (resolve: (T) -> Unit, reject: (Throwable) -> Unit) -> Unit): Promise<T> {
            val promise = Promise<T>()
            try {
                executor({ promise.settle(State.Resolved(it)) }, { promise.settle(State.Rejected(it)) })
            } catch (throwable: Throwable) {
                promise.settle(State.Rejected(throwable))
            }
            return promise
        }
    }
}
