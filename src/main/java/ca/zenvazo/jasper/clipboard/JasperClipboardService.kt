/*
 * Declares the clipboard text-write contract as a promise, with a shared do-nothing instance as
 * default.
 */
package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperClipboardService {
    companion object {
        val none: JasperClipboardService =
            ca.zenvazo.jasper.clipboard.NoJasperClipboardService()
    }

    fun writeText(text: String): Promise<Unit>
}
