/*
 * Pairs content and manifest metadata and exposes both manifest URLs as non-null strings, turning
 * a missing URL into an empty string.
 */
package ca.zenvazo.jasper.player.models

data class JasperCapiContentMetadata(
    val contentMetadata: JasperContentMetadata,
    val manifestMetadata: JasperManifestMetadata
) {
    val manifestUrl: String
        get() = manifestMetadata.manifestUrl.orEmpty()

    val capiManifestUrl: String
        get() = manifestMetadata.capiManifestUrl.orEmpty()
}
