/*
 * Serializable caption box edges in percent; each null edge is left out of the generated position
 * style.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperClosedCaptionsCoordinates(
    val left: Float? = null,
    val top: Float? = null,
    val right: Float? = null,
    val bottom: Float? = null
) {
    companion object {
        /**
         * Shared all-null instance, used as the default coordinates of a caption position.
         */
        val default = JasperClosedCaptionsCoordinates()
    }
}
