// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.datasources

import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * A data source that reads through [internalRead], with an optional cache in front of it. Reads of
 * one cacheableId share one state stream; a failed read is tried again on the next read.
 */
abstract class BaseDataSource<R : DataSourceRequest, T>(
    private val cacheDataSource: DataSource<R, T>? = null
) : DataSource<R, T> {
    private val states = mutableMapOf<Any, BehaviorSubjectImpl<DataState<T, Throwable>>>()

    protected abstract fun internalRead(request: R): ExecutablePublisher<T>

    override fun read(request: R): Publisher<DataState<T, Throwable>> {
        val (subject, mustLoad) = synchronized(states) {
            val existing = states[request.cacheableId]
            val current = existing?.value
            if (existing != null && request.requestType == DataSourceRequest.Type.USE_CACHE && current != null && !current.isError(true)) {
                Pair(existing, false)
            } else {
                val subject = existing ?: BehaviorSubjectImpl<DataState<T, Throwable>>().also { states[request.cacheableId] = it }
                Pair(subject, current == null || !current.isPending(true))
            }
        }
        if (mustLoad) load(request, subject)
        return subject
    }

    private fun load(request: R, subject: BehaviorSubjectImpl<DataState<T, Throwable>>) {
        val previous = subject.value?.let { valueOf(it) }
        subject.value = DataState.pending(previous)
        val cache = cacheDataSource
        if (cache != null && request.requestType == DataSourceRequest.Type.USE_CACHE) {
            Promise.from(cache.read(request).filter { !it.isPending(true) }.first())
                .onSuccess { state ->
                    if (state is DataState.Data) {
                        subject.value = state
                    } else {
                        loadFromSource(request, subject, previous)
                    }
                }
                .onError { loadFromSource(request, subject, previous) }
        } else {
            loadFromSource(request, subject, previous)
        }
    }

    private fun loadFromSource(request: R, subject: BehaviorSubjectImpl<DataState<T, Throwable>>, previous: T?) {
        val publisher = internalRead(request)
        publisher.execute()
        Promise.from(publisher)
            .onSuccess { value ->
                cacheDataSource?.save(request, value)
                subject.value = DataState.data(value)
            }
            .onError { subject.value = DataState.error(it, previous) }
    }

    private fun valueOf(state: DataState<T, Throwable>): T? = when (state) {
        is DataState.Data -> state.value
        is DataState.Pending -> state.value
        is DataState.Error -> state.value
    }

    override fun save(request: R, data: T?) {}

    override fun delete(cacheableId: Any) {}
}
