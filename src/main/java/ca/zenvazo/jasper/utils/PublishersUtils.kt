/*
 * Helpers that wrap Reactive Streams publishers in DataState (pending, data or error) streams,
 * transform and chain those streams, combine several into one, and turn them into promises. Values
 * move through operator chains such as map, switchMap and combine, and each result is itself a
 * publisher. A separate helper updates a map held in an AtomicReference by copying it and applying
 * compare-and-set. Another reads a publisher's value only if it arrives synchronously on
 * subscribe.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Emits pending first, then each upstream value as data; an upstream error becomes an error state
 * instead of ending the stream with a failure.
 */
internal fun<T> Publisher<T>.mapToDataState(): Publisher<DataState<T, Throwable>> {
    return map { DataState.data<T, Throwable>(it) }
        .onErrorReturn { DataState.error(it) }
        .startWith(DataState.pending())
}

internal fun <T, R> Publisher<DataState<T, Throwable>>.mapDataState(block: (T) -> R): Publisher<DataState<R, Throwable>> {
    // Pending and error states keep any cached value, passed through block; block is not called
    // when there is no value.
    return map { dataState ->
        when (dataState) {
            is  DataState.Pending -> DataState.pending(dataState.value?.let(block))
            is DataState.Data -> DataState.data(block(dataState.value))
            is DataState.Error -> DataState.error(dataState.error, dataState.value?.let(block))
        }
    }
}

fun <T, R> Publisher<DataState<T, Throwable>>.switchMapDataState(getSuccessContinuationPublisher: (T) -> Publisher<DataState<R, Throwable>>): Publisher<DataState<R, Throwable>> {
    // switchMap drops the previous continuation whenever a new state arrives; pending and error
    // states are re-emitted without any cached value.
    return this.switchMap { dataState ->
        when (dataState) {
            is DataState.Data -> getSuccessContinuationPublisher(dataState.value)
            is DataState.Pending -> just(DataState.Pending())
            is DataState.Error -> just(DataState.Error(error = dataState.error))
        }
    }
}

/**
 * Waits for the first state that is not pending, then settles once: error rejects, data resolves.
 * The filter means the Pending branch below never runs.
 */
internal fun <T> Publisher<DataState<T, Throwable>>.toPromise(cancellableManager: CancellableManager = CancellableManager()) =
    Promise.create<T> { resolve, reject ->
        this.filter { dataState -> dataState !is DataState.Pending }
            .first()
            .subscribe(cancellableManager) { dataState ->
                when (dataState) {
                    is DataState.Pending -> { }
                    is DataState.Error -> reject(dataState.error)
                    is DataState.Data -> resolve(dataState.value)
                }
            }
    }

internal fun <T> Publisher<T>.toPromise() = Promise.from(this)

internal fun <T> AtomicReference<Map<String, T>>.mutable(block: (MutableMap<String, T>) -> Unit) {
    // Optimistic retry: if another writer replaced the map between the read and compareAndSet, the
    // copy is discarded and block runs again on a fresh copy, so block may run more than once.
    while (true) {
        val current = value
        val newValue = current.toMutableMap()
        block(newValue)
        if (compareAndSet(current, newValue)) return
    }
}

// Combine publishers of the same type together, emitting only once every publisher has a value.
internal fun <T> safeCombine(publishers: List<Publisher<T>>): Publisher<List<T>> {
    return combine(publishers).filter { list ->
        list.none { it == null }
    }.map { list ->
        list.map { it!! }
    }
}

// Same thing as before, except it works with data states.
internal fun <T1, T2, E : Throwable> safeCombineDataState(publisher1: Publisher<DataState<T1, E>>, publisher2: Publisher<DataState<T2, E>>): Publisher<DataState<Pair<T1, T2>, E>> {
    // Both publishers go into one list so combine can pair them; indices 0 and 1 keep the argument
    // order.
    val list = listOf(publisher1, publisher2) as List<Publisher<DataState<*, E>>>
    return combine(list)
        .filter { it[0] != null && it[1] != null } // Only combine if both values are available
        .map { listOf(it[0] as DataState<T1, E>, it[1] as DataState<T2, E>).mapDataStateList() } // Merge both data states into one
        .mapData { Pair(it[0] as T1, it[1] as T2) }
}

/**
 * Pending wins over error, and error wins over data; for example [Pending, Error] gives pending,
 * and [Error, Data] gives the first error found.
 */
internal fun <E : Throwable> List<DataState<*, E>>.mapDataStateList(): DataState<List<*>, E> =
    when {
        anyPending() -> DataState.pending()
        anyError() -> DataState.error(mergeErrors().first())
        allSuccess() -> DataState.data(mergeData())
        else -> throw RuntimeException("Unknown DataState state")
    }

internal fun <E : Throwable> List<DataState<*, E>>.anyPending(pendingIfDataIsAvailable: Boolean = false) =
    this.any { it.isPending(pendingIfDataIsAvailable) }

internal fun <E : Throwable> List<DataState<*, E>>.anyError(errorIfDataIsAvailable: Boolean = false) =
    this.any { it.isError(errorIfDataIsAvailable) }

internal fun <E : Throwable> List<DataState<*, E>>.mergeErrors() = this.mapNotNull {
    it.error()
}

internal fun <E : Throwable> List<DataState<*, E>>.allSuccess() =
    this.all { it.hasData() }

internal fun <E : Throwable> List<DataState<*, E>>.mergeData() = this.mapNotNull { it.value() }

/**
 * The subscription is cancelled right after subscribe returns, so result is set only if the
 * publisher emits synchronously during subscribe; otherwise null is returned.
 */
internal fun <T : Any> Publisher<T>.getCurrentOrNull(): T? {
    var result: T? = null
    CancellableManager()
        .also {
            this.subscribe(it) {
                result = it
            }
        }
        .cancel()
    return result
}
