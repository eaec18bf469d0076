package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import kotlinx.serialization.Serializable

/**
 * Represents a snapshot of a Jasper player instance, grouping the configurations and state
 * of a Jasper player instance into one serializable value.
 *
 * @property version The version of the snapshot, if any.
 * @property playerConfiguration Contains general configurations related to Jasper player.
 * @property playbackRequest Represents the playback request settings required to initialize playback.
 * @property brandConfiguration Holds branding-related settings.
 * @property globalConfiguration Contains global configuration settings.
 */
@Serializable
data class JasperInstanceSnapshot(
    val version: String? = null,
    val playerConfiguration: JasperPlayerConfiguration? = null,
    val playbackRequest: JasperPlaybackRequest.Streaming? = null,
    val brandConfiguration: JasperBrandConfiguration? = null,
    val globalConfiguration: JasperGlobalConfiguration? = null,
)
