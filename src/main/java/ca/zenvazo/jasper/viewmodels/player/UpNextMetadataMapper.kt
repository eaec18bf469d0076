/*
 * Singleton function object that maps a content item to up-next metadata by passing it straight to
 * the JasperUpNextMetadata constructor.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata

internal object UpNextMetadataMapper : (JasperContentItem) -> JasperUpNextMetadata {
    override operator fun invoke(contentItem: JasperContentItem): JasperUpNextMetadata = JasperUpNextMetadata(contentItem)
}
