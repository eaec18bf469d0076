/*
 * Stateless singleton that wraps the metadata's thumbnail URL in a simple image flow. Its
 * parameter type admits only the Data case, so callers must filter out other states first.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

internal object UpNextMetadataFlowMapper : (DataState.Data<JasperUpNextMetadata, Throwable>) -> ImageFlow {

    override fun invoke(upNextMetadata: DataState.Data<JasperUpNextMetadata, Throwable>): ImageFlow =
        SimpleImageFlow(url = upNextMetadata.value.thumbnailUrl)
}
