/*
 * Declares reactive file reading, saving and deletion, each keyed by a relative path.
 */
package ca.zenvazo.jasper.storage

import org.reactivestreams.Publisher

interface JasperFileStorage {
    fun readFile(relativePath: String): Publisher<ByteArray>

    fun saveFile(relativePath: String, content: ByteArray): Publisher<Boolean>

    fun deleteFile(relativePath: String): Publisher<Boolean>

    companion object {
        // Every call on this default throws NotConfiguredException.
        val none: JasperFileStorage = NoJasperFileStorage()
    }
}
