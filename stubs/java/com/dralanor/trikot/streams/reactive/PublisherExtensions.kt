// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher
import kotlin.time.Duration

fun <T> just(value: T): Publisher<T> = Publishers.just(value)

@JvmName("justThis")
fun <T> T.just(): Publisher<T> = Publishers.just(this)

fun <T> Publisher<T>.subscribe(
    cancellableManager: CancellableManager,
    onNext: (T) -> Unit
) {
    cancellableManager.add(listen(onNext))
}

fun <T> Publisher<T>.subscribe(
    cancellableManager: CancellableManager,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    onCompleted: () -> Unit = {}
) {
    cancellableManager.add(listen(onNext, onError, onCompleted))
}

fun <T, R> Publisher<T>.map(block: (T) -> R): Publisher<R> = operator { emitter, value -> emitter.next(block(value)) }

fun <T> Publisher<T>.filter(predicate: (T) -> Boolean): Publisher<T> =
    operator { emitter, value -> if (predicate(value)) emitter.next(value) }

fun <T : Any> Publisher<T?>.filterNotNull(): Publisher<T> =
    operator { emitter, value -> if (value != null) emitter.next(value) }

/**
 * Emits what [block] gives for each value, skipping nulls.
 */
fun <T, R : Any> Publisher<T>.filterNotNull(block: (T) -> R?): Publisher<R> =
    operator { emitter, value -> block(value)?.let { emitter.next(it) } }

fun <T> Publisher<T>.distinctUntilChanged(): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        var hasPrevious = false
        var previous: T? = null
        parent.listen(
            onNext = { value ->
                val changed = synchronized(emitter) {
                    (!hasPrevious || previous != value).also {
                        hasPrevious = true
                        previous = value
                    }
                }
                if (changed) emitter.next(value)
            },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}

/**
 * Each value picks a publisher whose values are passed on until the next value replaces it.
 */
fun <T, R> Publisher<T>.switchMap(block: (T) -> Publisher<R>): Publisher<R> {
    val parent = this
    return ColdSource { emitter ->
        val lock = Any()
        var generation = 0
        var inner: Cancellable? = null
        var parentDone = false
        var innerDone = true
        val manager = CancellableManager()
        manager.add { synchronized(lock) { inner.also { inner = null } }?.cancel() }
        manager.add(
            parent.listen(
                onNext = { value ->
                    val next = try {
                        block(value)
                    } catch (throwable: Throwable) {
                        emitter.error(throwable)
                        return@listen
                    }
                    val (myGeneration, previous) = synchronized(lock) {
                        generation++
                        innerDone = false
                        Pair(generation, inner.also { inner = null })
                    }
                    previous?.cancel()
                    val subscription = next.listen(
                        onNext = { if (synchronized(lock) { generation == myGeneration }) emitter.next(it) },
                        onError = { if (synchronized(lock) { generation == myGeneration }) emitter.error(it) },
                        onComplete = {
                            val end = synchronized(lock) {
                                if (generation == myGeneration) innerDone = true
                                generation == myGeneration && parentDone
                            }
                            if (end) emitter.complete()
                        }
                    )
                    val stale = synchronized(lock) {
                        if (generation == myGeneration && !emitter.isDone) {
                            inner = subscription
                            false
                        } else true
                    }
                    if (stale) subscription.cancel()
                },
                onError = { emitter.error(it) },
                onComplete = {
                    val end = synchronized(lock) {
                        parentDone = true
                        innerDone
                    }
                    if (end) emitter.complete()
                }
            )
        )
        manager
    }
}

/**
 * One subscription upstream for all subscribers, kept while there are some; a new subscriber
 * gets the last value.
 */
fun <T> Publisher<T>.shared(): Publisher<T> = SharedPublisher(this)

private class SharedPublisher<T>(private val parent: Publisher<T>) : BasePublisher<T>() {
    private var upstream: Cancellable? = null

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        val subscription = parent.listen(
            onNext = { value = it },
            onError = { error = it },
            onComplete = { complete() }
        )
        val cancelNow = synchronized(this) {
            if (hasSubscriptions) {
                upstream = subscription
                false
            } else true
        }
        if (cancelNow) subscription.cancel()
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        synchronized(this) { upstream.also { upstream = null } }?.cancel()
        value = null
    }
}

fun Publisher<Boolean>.reverse(): Publisher<Boolean> = map { !it }

fun <T> Publisher<T>.startWith(value: T): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        emitter.next(value)
        parent.listen(
            onNext = { emitter.next(it) },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}

/**
 * Pairs each value with the one before it (null for the first).
 */
fun <T> Publisher<T>.withPreviousValue(): Publisher<Pair<T?, T>> {
    val parent = this
    return ColdSource { emitter ->
        var previous: T? = null
        parent.listen(
            onNext = { value ->
                val pair = synchronized(emitter) { Pair(previous, value).also { previous = value } }
                emitter.next(pair)
            },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}

fun <T> Publisher<T>.first(): Publisher<T> = operator { emitter, value ->
    emitter.next(value)
    emitter.complete()
}

fun <T> Publisher<T>.skip(count: Long): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        var skipped = 0L
        parent.listen(
            onNext = { value ->
                val pass = synchronized(emitter) { (skipped >= count).also { if (!it) skipped++ } }
                if (pass) emitter.next(value)
            },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}

fun <T> Publisher<T>.skip(count: Int): Publisher<T> = skip(count.toLong())

/**
 * Emits the running result of [block] over the values, starting from [initialValue].
 */
fun <T, R> Publisher<T>.scan(initialValue: R, block: (acc: R, current: T) -> R): Publisher<R> {
    val parent = this
    return ColdSource { emitter ->
        var accumulator = initialValue
        parent.listen(
            onNext = { value ->
                val next = try {
                    synchronized(emitter) { block(accumulator, value).also { accumulator = it } }
                } catch (throwable: Throwable) {
                    emitter.error(throwable)
                    return@listen
                }
                emitter.next(next)
            },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}

/**
 * Emits the running result of [block], the first value standing as it is.
 */
fun <T> Publisher<T>.scan(block: (acc: T, current: T) -> T): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        var hasAccumulator = false
        var accumulator: T? = null
        parent.listen(
            onNext = { value ->
                val next = try {
                    synchronized(emitter) {
                        @Suppress("UNCHECKED_CAST")
                        (if (hasAccumulator) block(accumulator as T, value) else value).also {
                            accumulator = it
                            hasAccumulator = true
                        }
                    }
                } catch (throwable: Throwable) {
                    emitter.error(throwable)
                    return@listen
                }
                emitter.next(next)
            },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}

fun <T> Publisher<T>.onErrorReturn(block: (Throwable) -> T): Publisher<T> = onErrorResumeNext { just(block(it)) }

/**
 * On an error, goes on with the publisher that [block] gives for it.
 */
fun <T> Publisher<T>.onErrorResumeNext(block: (Throwable) -> Publisher<T>): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        val manager = CancellableManager()
        manager.add(
            parent.listen(
                onNext = { emitter.next(it) },
                onError = { throwable ->
                    val next = try {
                        block(throwable)
                    } catch (other: Throwable) {
                        emitter.error(other)
                        return@listen
                    }
                    manager.add(
                        next.listen(
                            onNext = { emitter.next(it) },
                            onError = { emitter.error(it) },
                            onComplete = { emitter.complete() }
                        )
                    )
                },
                onComplete = { emitter.complete() }
            )
        )
        manager
    }
}

/**
 * On an error, the error is handed to the publisher [block] builds; each value it emits then
 * subscribes to the source again, and its error or end ends the stream.
 */
fun <T> Publisher<T>.retryWhen(block: (Publisher<Throwable>) -> Publisher<*>): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        val errors = BehaviorSubjectImpl<Throwable>()
        val manager = CancellableManager()
        val current = CancellableHolderRef()
        lateinit var subscribeParent: () -> Unit
        subscribeParent = {
            current.replace(
                parent.listen(
                    onNext = { emitter.next(it) },
                    onError = { errors.value = it },
                    onComplete = { emitter.complete() }
                )
            )
        }
        manager.add(current)
        manager.add(
            block(errors).listen(
                onNext = { subscribeParent() },
                onError = { emitter.error(it) },
                onComplete = { emitter.complete() }
            )
        )
        subscribeParent()
        manager
    }
}

private class CancellableHolderRef : Cancellable {
    private var current: Cancellable? = null
    private var cancelled = false

    fun replace(next: Cancellable) {
        val (previous, cancelNext) = synchronized(this) {
            if (cancelled) Pair(null, true) else Pair(current.also { current = next }, false)
        }
        previous?.cancel()
        if (cancelNext) next.cancel()
    }

    override fun cancel() {
        val previous = synchronized(this) {
            cancelled = true
            current.also { current = null }
        }
        previous?.cancel()
    }
}

/**
 * Values of both publishers, as they come.
 */
fun <T> Publisher<T>.merge(other: Publisher<T>): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        val manager = CancellableManager()
        var ended = 0
        val onComplete = {
            if (synchronized(emitter) { ++ended == 2 }) emitter.complete()
        }
        manager.add(parent.listen({ emitter.next(it) }, { emitter.error(it) }, onComplete))
        manager.add(other.listen({ emitter.next(it) }, { emitter.error(it) }, onComplete))
        manager
    }
}

/**
 * Hands the values, errors and end to the subscriber on [dispatchQueue].
 */
fun <T> Publisher<T>.observeOn(dispatchQueue: TrikotDispatchQueue): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        parent.listen(
            onNext = { value -> dispatchQueue.dispatch { emitter.next(value) } },
            onError = { throwable -> dispatchQueue.dispatch { emitter.error(throwable) } },
            onComplete = { dispatchQueue.dispatch { emitter.complete() } }
        )
    }
}

/**
 * Subscribes to the source on [dispatchQueue].
 */
fun <T> Publisher<T>.subscribeOn(dispatchQueue: TrikotDispatchQueue): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        val holder = CancellableHolderRef()
        dispatchQueue.dispatch {
            if (!emitter.isDone) {
                holder.replace(
                    parent.listen(
                        onNext = { emitter.next(it) },
                        onError = { emitter.error(it) },
                        onComplete = { emitter.complete() }
                    )
                )
            }
        }
        holder
    }
}

/**
 * Each value waits [time] before it is passed on.
 */
fun <T> Publisher<T>.delay(time: Duration, timerFactory: TimerFactory = FoundationConfiguration.timerFactory): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        val manager = CancellableManager()
        manager.add(
            parent.listen(
                onNext = { value ->
                    val timer = timerFactory.single(time) { emitter.next(value) }
                    manager.add(Cancellable { timer.cancel() })
                },
                onError = { throwable ->
                    val timer = timerFactory.single(time) { emitter.error(throwable) }
                    manager.add(Cancellable { timer.cancel() })
                },
                onComplete = {
                    val timer = timerFactory.single(time) { emitter.complete() }
                    manager.add(Cancellable { timer.cancel() })
                }
            )
        )
        manager
    }
}

/**
 * A value is passed on only once no other has come for [timeout].
 */
fun <T> Publisher<T>.debounce(timeout: Duration, timerFactory: TimerFactory = FoundationConfiguration.timerFactory): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        var pending: Timer? = null
        val manager = CancellableManager()
        manager.add { synchronized(emitter) { pending.also { pending = null } }?.cancel() }
        manager.add(
            parent.listen(
                onNext = { value ->
                    lateinit var timer: Timer
                    timer = timerFactory.single(timeout) {
                        val current = synchronized(emitter) { (pending === timer).also { if (it) pending = null } }
                        if (current) emitter.next(value)
                    }
                    synchronized(emitter) { pending.also { pending = timer } }?.cancel()
                },
                onError = { emitter.error(it) },
                onComplete = { emitter.complete() }
            )
        )
        manager
    }
}

/**
 * Every [interval], passes on the latest value if a new one came since the last tick.
 */
fun <T> Publisher<T>.sample(interval: Duration, timerFactory: TimerFactory = FoundationConfiguration.timerFactory): Publisher<T> {
    val parent = this
    return ColdSource { emitter ->
        var hasValue = false
        var latest: T? = null
        val timer = timerFactory.repeatable(interval) {
            val (emit, value) = synchronized(emitter) {
                Pair(hasValue, latest).also { hasValue = false }
            }
            @Suppress("UNCHECKED_CAST")
            if (emit) emitter.next(value as T)
        }
        val manager = CancellableManager()
        manager.add { timer.cancel() }
        manager.add(
            parent.listen(
                onNext = { value ->
                    synchronized(emitter) {
                        latest = value
                        hasValue = true
                    }
                },
                onError = { emitter.error(it) },
                onComplete = { emitter.complete() }
            )
        )
        manager
    }
}
