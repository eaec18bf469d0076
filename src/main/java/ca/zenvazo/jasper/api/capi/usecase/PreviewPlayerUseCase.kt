/*
 * Streams preview content metadata for a playback request. The request may be null, and results
 * arrive without DataState wrapping.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata

import org.reactivestreams.Publisher

interface PreviewPlayerUseCase {
    fun fetchPreviewContentMetadata(playbackRequest: JasperPlaybackRequest?): Publisher<JasperPreviewContentMetadata>
}
