/*
 * Pairs content metadata with an optional thumbnail URL, serializable through
 * kotlinx.serialization.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.JasperLiveSchedule
import kotlinx.serialization.Serializable

@Serializable
data class JasperPreviewContentMetadata(
    val contentMetadata: JasperContentMetadata,
    val thumbnailUrl: String?,
) {
    /**
     * Returns a copy whose metadata comes from JasperContentMetadata.withSchedule, keeping
     * thumbnailUrl unchanged.
     */
    fun withSchedule(liveSchedule: JasperLiveSchedule): JasperPreviewContentMetadata = copy(
        contentMetadata = contentMetadata.withSchedule(liveSchedule),
    )
}
