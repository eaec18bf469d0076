/*
 * Applies the custom metadata held at construction to each content metadata it receives, through
 * withCustomMetadataOverride. The combiner uses it as its final mapping step.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.player.models.JasperContentMetadata

internal class CustomMetadataOverride(
    private val customMetadata: JasperCustomMetadata,
) : (
    JasperContentMetadata,
) -> JasperContentMetadata {
    override fun invoke(it: JasperContentMetadata): JasperContentMetadata = it.withCustomMetadataOverride(customMetadata)
}
