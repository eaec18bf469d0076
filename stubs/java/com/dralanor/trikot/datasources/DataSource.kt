// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.datasources

import org.reactivestreams.Publisher

interface DataSourceRequest {
    /**
     * The key the value is kept under.
     */
    val cacheableId: Any
    val requestType: Type

    enum class Type {
        /** Read the cache first, and the source only when the cache has nothing. */
        USE_CACHE,
        /** Read the source again, and keep its answer in the cache. */
        REFRESH_CACHE
    }
}

interface ExpiringDataSourceRequest : DataSourceRequest {
    /**
     * How long a kept value stays good.
     */
    val expiredInMilliseconds: Long
}

interface DataSource<R : DataSourceRequest, T> {
    fun read(request: R): Publisher<DataState<T, Throwable>>
    fun save(request: R, data: T?)
    fun delete(cacheableId: Any)
}
