package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Use case interface for clipboard operations.
 */
interface JasperClipboardUseCase {
    /**
     * The returned promise settles however the underlying clipboard service's write does.
     */
    fun copyToClipboard(text: String): Promise<Unit>
}
