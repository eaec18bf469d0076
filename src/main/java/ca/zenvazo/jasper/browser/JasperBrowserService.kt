/*
 * Hook for opening a URL that resolves when done; the shared none instance always rejects.
 */
package ca.zenvazo.jasper.browser

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperBrowserService {
    fun openUrl(url: String): Promise<Unit>

    companion object {
        val none: JasperBrowserService = NoJasperBrowserService()
    }
}
