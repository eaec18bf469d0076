/*
 * Extracts the plain content metadata from CAPI metadata. The combiner uses it when no live
 * schedule is present.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperContentMetadata

internal object ContentMetadataSelector : (
    JasperCapiContentMetadata,
) -> JasperContentMetadata {
    override fun invoke(it: JasperCapiContentMetadata): JasperContentMetadata = it.contentMetadata
}
