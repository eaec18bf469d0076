/*
 * Extracts the subtitle from loaded up-next metadata, formatted with the given I18N. It returns an
 * empty string when formatting yields null, so the label stream always carries a non-null String.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N

internal class ContentSubtitleFormatterFunction(
    private val i18N: I18N) : (DataState.Data<JasperUpNextMetadata, Throwable>) -> String {
    override fun invoke(data: DataState.Data<JasperUpNextMetadata, Throwable>): String {
        return data.value.formattedSubtitle(i18N) ?: ""
    }

}
