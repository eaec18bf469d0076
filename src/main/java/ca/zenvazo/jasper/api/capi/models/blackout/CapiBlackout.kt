/*
 * Blackout data decoded through its own custom serializer, then turned into the player's blackout
 * state by toBlackout.
 */
package ca.zenvazo.jasper.api.capi.models.blackout

import ca.zenvazo.jasper.player.models.JasperBlackout
import kotlinx.serialization.Serializable

@Serializable(with = CapiBlackoutSerializer::class)
data class CapiBlackout(
    val allowed: Boolean,
    val imageUrl: String? = null,
    val timeRanges: List<CapiBlackoutTimeRanges> = emptyList(),
    val pastBlackouts: List<CapiBlackoutTimeRanges> = emptyList()
) {

    /**
     * Only allowed and imageUrl matter here: true yields NotSet, false yields Active carrying
     * imageUrl, which may be null; both time range lists are ignored.
     */
    fun toBlackout(): JasperBlackout {
        return if (allowed) JasperBlackout.NotSet else JasperBlackout.Active(imageUrl)
    }
}
