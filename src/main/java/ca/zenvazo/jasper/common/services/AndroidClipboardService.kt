/*
 * Copies a string to the system clipboard as a plain-text clip labelled "Text" and returns a
 * promise that is already resolved once the clip is set.
 */
package ca.zenvazo.jasper.common.services

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper

import ca.zenvazo.jasper.clipboard.JasperClipboardService

import com.dralanor.trikot.streams.reactive.promise.Promise

class AndroidClipboardService(application: ContextWrapper) : JasperClipboardService {
    /**
     * The cast throws if the lookup yields no ClipboardManager.
     */
    private val clipboardManager: ClipboardManager =
        application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun writeText(text: String): Promise<Unit> {
        val clipData = ClipData.newPlainText("Text", text)
        clipboardManager.setPrimaryClip(clipData)

        return Promise.resolve(Unit)
    }
}
