package ca.zenvazo.jasper.player.models

/**
 * Pairs content metadata with its manifest metadata; neither may be null.
 */
data class JasperCapiContentMetadata(
    val contentMetadata: JasperContentMetadata,
    val manifestMetadata: JasperManifestMetadata
)
