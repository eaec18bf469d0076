/*
 * Caches values as JSON files named by the request's cacheableId string. Each value is wrapped in
 * a SerializableExpiringValue so that stale entries can be rejected when read. save encodes and
 * writes in the background, and delete removes the file. internalRead reads the file, decodes it
 * and checks expiry. It dispatches the value, a CacheExpiredException, the decoding exception, or
 * a NoSuchElementException when the file can't be read.
 */
package ca.zenvazo.jasper.datasources.impl

import ca.zenvazo.jasper.datasources.ExpiringStorageDataSource
import ca.zenvazo.jasper.datasources.SerializableExpiringValue
import ca.zenvazo.jasper.storage.JasperFileStorage

import com.dralanor.trikot.datasources.BaseDataSource
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal class ExpiringStorageDataSourceImpl<R : ExpiringDataSourceRequest, T>(
    private val jasperFileStorage: JasperFileStorage,
    deserializer: KSerializer<T>,
    private val json: Json = Json.Default
) : BaseDataSource<R, T>(), ExpiringStorageDataSource<R, T> {
    /**
     * Wraps the value serializer so the stored JSON carries expiry data with the value; this field
     * shadows the constructor parameter.
     */
    private val deserializer = SerializableExpiringValue.serializer(deserializer)

    override fun internalRead(request: R): ExecutablePublisher<T> {
        return object : BaseExecutablePublisher<T>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                // Ids are keyed by toString, so two ids with equal strings share one file.
                Promise.from(jasperFileStorage.readFile(request.cacheableId.toString()))
                    .onSuccess { byteArray ->
                        try {
                            val expiringValue = json.decodeFromString(
                                deserializer,
                                byteArray.decodeToString()
                            )

                            // Expired entries are reported as errors but are not deleted here.
                            if (expiringValue.isExpired) {
                                dispatchError(CacheExpiredException())
                            } else {
                                dispatchSuccess(expiringValue.value)
                            }
                        } catch (e: Exception) {
                            // A file that fails to decode is passed on with its own exception and,
                            // unlike a failed read, stays on disk.
                            dispatchError(e)
                        }
                    }
                    .onError {
                        // An unreadable entry is dropped from the cache
                        delete(request.cacheableId.toString())
                        dispatchError(NoSuchElementException())
                    }
            }
        }
    }

    /**
     * Null data writes nothing and leaves any existing entry as it is.
     */
    override fun save(request: R, data: T?) {
        data?.let {
            val expiringValue = SerializableExpiringValue.build<T>(it, request)
            val byteArray = json.encodeToString(deserializer, expiringValue).encodeToByteArray()
            // The write is fire-and-forget: only its first emission is awaited and both outcomes
            // are ignored, so callers can't tell whether it persisted.
            Promise.from(jasperFileStorage.saveFile(request.cacheableId.toString(), byteArray).first())
                .then({ }, { })
        }
    }

    override fun delete(cacheableId: Any) {
        // Uses the same toString key as reads and writes.
        jasperFileStorage.deleteFile(cacheableId.toString())
    }
}
