// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * A hot publisher that keeps its last value, error or end, and gives it to each new subscriber.
 * Subclasses learn when the first subscriber comes and when the last one leaves.
 */
abstract class BasePublisher<T>(initialValue: T? = null) : BehaviorSubject<T> {
    private val lock = Any()
    private val subscriptions = mutableListOf<PublisherSubscription>()
    private var currentValue: T? = initialValue
    private var currentError: Throwable? = null
    private var isCompleted = false

    override fun getValue(): T? = synchronized(lock) { currentValue }

    override fun setValue(value: T?) {
        val targets = synchronized(lock) {
            if (currentError != null || isCompleted) return
            currentValue = value
            if (value == null) return
            subscriptions.toList()
        }
        @Suppress("UNCHECKED_CAST")
        val newValue = value as T
        targets.forEach { it.next(newValue) }
    }

    override fun getError(): Throwable? = synchronized(lock) { currentError }

    override fun setError(error: Throwable?) {
        if (error == null) return
        val targets = synchronized(lock) {
            if (currentError != null || isCompleted) return
            currentError = error
            subscriptions.toList()
        }
        targets.forEach { it.error(error) }
    }

    override fun complete() {
        val targets = synchronized(lock) {
            if (currentError != null || isCompleted) return
            isCompleted = true
            subscriptions.toList()
        }
        targets.forEach { it.complete() }
    }

    val hasSubscriptions: Boolean
        get() = synchronized(lock) { subscriptions.isNotEmpty() }

    override fun subscribe(s: Subscriber<in T>) {
        val subscription = PublisherSubscription(s)
        s.onSubscribe(subscription)
        val (isFirst, snapshot) = synchronized(lock) {
            if (subscription.cancelled) return
            subscriptions.add(subscription)
            Pair(subscriptions.size == 1, Triple(currentValue, currentError, isCompleted))
        }
        val (lastValue, lastError, ended) = snapshot
        if (lastValue != null) subscription.next(lastValue)
        when {
            lastError != null -> subscription.error(lastError)
            ended -> subscription.complete()
        }
        if (isFirst && lastError == null && !ended) onFirstSubscription()
    }

    /**
     * Called when a subscriber arrives and there was none.
     */
    protected open fun onFirstSubscription() {}

    /**
     * Called when the last subscriber has left.
     */
    protected open fun onNoSubscription() {}

    private fun remove(subscription: PublisherSubscription) {
        val isLast = synchronized(lock) {
            subscriptions.remove(subscription) && subscriptions.isEmpty()
        }
        if (isLast) onNoSubscription()
    }

    private inner class PublisherSubscription(private val subscriber: Subscriber<in T>) : Subscription {
        @Volatile
        var cancelled = false

        /**
         * Demand is ignored in this stub: values, the error and the end go to the subscriber
         * whether or not it asked for them, and a request of zero or less raises nothing. The
         * Reactive Streams rules instead allow onNext only within the requested count, and require
         * onError with an IllegalArgumentException for a non-positive request.
         */
        override fun request(n: Long) {}

        override fun cancel() {
            if (cancelled) return
            cancelled = true
            remove(this)
        }

        fun next(value: T) {
            if (!cancelled) subscriber.onNext(value)
        }

        fun error(throwable: Throwable) {
            if (!cancelled) {
                cancelled = true
                remove(this)
                subscriber.onError(throwable)
            }
        }

        fun complete() {
            if (!cancelled) {
                cancelled = true
                remove(this)
                subscriber.onComplete()
            }
        }
    }
}
