/*
 * Reads the CAPI content metadata out of a playback session info, as a stateless function object
 * for use in mapping.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata

internal object CapiMetadataSelector : (JasperPlaybackSessionInfo) -> JasperCapiContentMetadata {
    override fun invoke(p1: JasperPlaybackSessionInfo): JasperCapiContentMetadata = p1.metaData
}
