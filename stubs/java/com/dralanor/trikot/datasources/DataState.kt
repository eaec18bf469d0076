// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.datasources

/**
 * Where a piece of data stands: still loading (maybe with an older value), loaded, or failed
 * (maybe with an older value).
 */
sealed class DataState<out V, out E> {
    data class Pending<V, E>(val value: V? = null) : DataState<V, E>()

    data class Data<V, E>(val value: V) : DataState<V, E>()

    data class Error<V, E>(val error: E, val value: V? = null) : DataState<V, E>()

    /**
     * True for Pending; one holding a value counts only when [pendingIfDataIsAvailable].
     */
    fun isPending(pendingIfDataIsAvailable: Boolean = false): Boolean =
        this is Pending && (pendingIfDataIsAvailable || value == null)

    /**
     * True for Error; one holding a value counts only when [errorIfDataIsAvailable].
     */
    fun isError(errorIfDataIsAvailable: Boolean = false): Boolean =
        this is Error && (errorIfDataIsAvailable || value == null)

    fun hasData(): Boolean = when (this) {
        is Data -> true
        is Pending -> value != null
        is Error -> value != null
    }

    companion object {
        fun <V, E> pending(value: V? = null): DataState<V, E> = Pending(value)

        fun <V, E> data(value: V): DataState<V, E> = Data(value)

        fun <V, E> error(error: E, value: V? = null): DataState<V, E> = Error(error, value)
    }
}
