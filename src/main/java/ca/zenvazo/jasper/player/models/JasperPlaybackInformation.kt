/*
 * Gathers the inputs a playback start needs: manifest metadata, destination, start position and
 * mute flag. Content metadata, resume-to-live-edge flags and optional bearer tokens arrive as
 * publishers, and streaming control config defaults to null.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.utils.JasperOptional
import org.reactivestreams.Publisher

data class JasperPlaybackInformation(
    val autoPlayStrategy: String?,
    val manifestMetadata: JasperManifestMetadata,
    val contentMetadata: Publisher<JasperContentMetadata>,
    val destination: String,
    val startPositionInSeconds: Double,
    val startMuted: Boolean,
    val onPlayResumeToLiveEdge: Publisher<Boolean>,
    val bearerAuthToken: Publisher<JasperOptional<String>>,
    val streamingControlConfiguration: JasperStreamingControlConfiguration? = null,
)
