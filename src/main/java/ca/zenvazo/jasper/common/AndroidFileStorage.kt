/*
 * Stores byte files under a base directory and reports each result through a behavior subject.
 * Reads and writes run on the shared publisher dispatch queue, and each sets either a value or an
 * error. Deletion runs on the calling thread.
 */
package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.storage.JasperFileStorage

import com.dralanor.trikot.streams.StreamsConfiguration
import com.dralanor.trikot.streams.reactive.Publishers

import java.io.File

import org.reactivestreams.Publisher

class AndroidFileStorage(
    private val baseDirectory: String
) : JasperFileStorage {
    override fun readFile(relativePath: String): Publisher<ByteArray> {
        val subject = Publishers.behaviorSubject<ByteArray>()

        StreamsConfiguration.publisherExecutionDispatchQueue.dispatch {
            try {
                // The path is plain concatenation, so either baseDirectory must end with a
                // separator or relativePath must begin with one.
                val fileInputStream = File(baseDirectory + relativePath).inputStream()

                subject.value = fileInputStream.use { it.readBytes() }
            } catch (e: Exception) {
                subject.error = e
            }
        }

        return subject
    }

    override fun saveFile(
        relativePath: String,
        content: ByteArray
    ): Publisher<Boolean> {
        val subject = Publishers.behaviorSubject<Boolean>()

        StreamsConfiguration.publisherExecutionDispatchQueue.dispatch {
            try {
                val file: File = File(baseDirectory + relativePath)
                // Creates missing parent folders so that writes to new subpaths succeed.
                file.parentFile?.mkdirs()
                file.writeBytes(content)

                subject.value = true
            } catch (e: Exception) {
                subject.error = e
            }
        }

        return subject
    }

    override fun deleteFile(relativePath: String): Publisher<Boolean> {
        val subject = Publishers.behaviorSubject<Boolean>()
        val file = File(baseDirectory + relativePath)

        // A missing file counts as deleted and gives true; otherwise the result of delete is
        // reported.
        subject.value = if (file.exists()) file.delete() else true

        return subject
    }
}
