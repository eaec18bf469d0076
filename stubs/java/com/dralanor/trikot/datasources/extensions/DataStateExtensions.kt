// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.datasources.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * The value a state holds, whichever kind it is.
 */
fun <V, E> DataState<V, E>.value(): V? = when (this) {
    is DataState.Data -> value
    is DataState.Pending -> value
    is DataState.Error -> value
}

fun <V, E> DataState<V, E>.error(): E? = (this as? DataState.Error)?.error

/**
 * The loaded states only.
 */
fun <V, E> Publisher<DataState<V, E>>.filterIsData(): Publisher<DataState.Data<V, E>> =
    filter { it is DataState.Data }.map { it as DataState.Data<V, E> }

/**
 * The values of the states that hold one.
 */
fun <V : Any, E> Publisher<DataState<V, E>>.filterValue(): Publisher<V> = filterNotNull { it.value() }

/**
 * Maps the value the state holds, keeping its kind.
 */
fun <V, E, R> DataState<V, E>.mapData(block: (V) -> R): DataState<R, E> = when (this) {
    is DataState.Data -> DataState.data(block(value))
    is DataState.Pending -> DataState.pending(value?.let(block))
    is DataState.Error -> DataState.error(error, value?.let(block))
}

/**
 * Maps the value of every state, keeping its kind.
 */
fun <V, E, R> Publisher<DataState<V, E>>.mapData(block: (V) -> R): Publisher<DataState<R, E>> = map { it.mapData(block) }

/**
 * A loaded value goes on with the states of the publisher [block] gives for it; pending and error
 * states pass as they are, without their value.
 */
fun <V, E, R> Publisher<DataState<V, E>>.switchMapDataState(block: (V) -> Publisher<DataState<R, E>>): Publisher<DataState<R, E>> =
    switchMap { state ->
        when (state) {
            is DataState.Data -> block(state.value)
            is DataState.Pending -> just(DataState.pending())
            is DataState.Error -> just(DataState.error(state.error))
        }
    }
