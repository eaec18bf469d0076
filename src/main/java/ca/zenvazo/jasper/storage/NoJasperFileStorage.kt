/*
 * Implements file storage that is not configured: each method throws NotConfiguredException when
 * called, before any Publisher exists.
 */
package ca.zenvazo.jasper.storage

import org.reactivestreams.Publisher

class NoJasperFileStorage : JasperFileStorage {
    override fun readFile(relativePath: String): Publisher<ByteArray> {
        throw NotConfiguredException()
    }

    override fun saveFile(
        relativePath: String,
        content: ByteArray
    ): Publisher<Boolean> {
        throw NotConfiguredException()
    }

    override fun deleteFile(relativePath: String): Publisher<Boolean> {
        throw NotConfiguredException()
    }

    /**
     * Thrown synchronously with a fixed message, not signalled through a stream.
     */
    class NotConfiguredException : Exception("SimpleStorage service is not configured.")
}
