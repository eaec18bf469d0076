package ca.zenvazo.jasper.clipboard

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * A no-op implementation of [JasperClipboardService], exposed as [JasperClipboardService.none].
 */
class NoJasperClipboardService : JasperClipboardService {
    /**
     * Resolves at once and ignores the text, so callers never see a failure.
     */
    override fun writeText(text: String): Promise<Unit> = com.dralanor.trikot.streams.reactive.promise.Promise.resolve(Unit)
}
