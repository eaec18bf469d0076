/*
 * Stateless mapper returning the title of loaded up-next metadata, or an empty string when the
 * title is null.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import com.dralanor.trikot.datasources.DataState

internal object ContentTitleFormatterFunction : (DataState.Data<JasperUpNextMetadata, Throwable>) -> String {
    override fun invoke(data: DataState.Data<JasperUpNextMetadata, Throwable>): String {
        return data.value.title ?: ""
    }
}
