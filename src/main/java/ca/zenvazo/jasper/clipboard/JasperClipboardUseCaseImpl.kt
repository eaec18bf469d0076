package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Implementation of JasperClipboardUseCase that delegates to the configured clipboard service.
 *
 * @property clipboardService The platform-specific clipboard service used to write text.
 */
internal class JasperClipboardUseCaseImpl(
    private val clipboardService: JasperClipboardService,
) : JasperClipboardUseCase {
    /**
     * Passes text through unchanged; empty strings and failures are left to the service.
     */
    override fun copyToClipboard(text: String): Promise<Unit> = clipboardService.writeText(text)
}
