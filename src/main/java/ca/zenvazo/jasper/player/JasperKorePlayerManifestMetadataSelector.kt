/*
 * Returns the manifest metadata held by the given content metadata, without building or changing
 * anything.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata

private object JasperKorePlayerManifestMetadataSelector : (JasperCapiContentMetadata) -> JasperManifestMetadata {
    override fun invoke(contentMetadata: JasperCapiContentMetadata) = contentMetadata.manifestMetadata
}
