/*
 * Wraps the library's DataState factories with the error type fixed to Throwable, and adds a
 * three-way dispatch over Pending, Data and Error. handleDataState does the dispatch for one
 * value, while mapDataState and switchMapDataState apply it to every item a Publisher emits.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

internal object JasperDataStateUtils {
    fun <V> pending(value: V? = null): DataState<V, Throwable> {
        return DataState.pending(value)
    }

    fun <V> data(value: V): DataState<V, Throwable> {
        return DataState.data(value)
    }

    fun <V> error(error: Throwable): DataState<V, Throwable> {
        return DataState.error(error)
    }

    /**
     * The when covers all three subtypes with no else branch. Pending and Error pass their last
     * value, which may be null, and Data passes its value as V.
     */
    fun <V, T> DataState<V, Throwable>.handleDataState(
        pending: (V?) -> T,
        data: (V) -> T,
        error: (V?, Throwable) -> T
    ) = when (this) {
        is DataState.Pending -> pending(value)
        is DataState.Data -> data(value)
        is DataState.Error -> error(value, this.error)
    }

    fun <V, T> Publisher<DataState<V, Throwable>>.mapDataState(
        pending: (V?) -> T,
        data: (V) -> T,
        error: (V?, Throwable) -> T
    ): Publisher<T> {
        return map { it.handleDataState(pending, data, error) }
    }

    fun <V, T> Publisher<DataState<V, Throwable>>.switchMapDataState(
        pending: (V?) -> Publisher<T>,
        data: (V) -> Publisher<T>,
        error: (V?, Throwable) -> Publisher<T>
    ): Publisher<T> {
        // Each new state replaces the Publisher built for the previous one, so output from an
        // older branch stops once the source emits again.
        return switchMap { it.handleDataState(pending, data, error) }
    }
}
