/*
 * Serializable start and end bounds of the up-next window, which default to zero.
 */
package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

@Serializable
data class UpNextWindow(
    val start: Double,
    val end: Double
) {
    companion object {
        val default = UpNextWindow(0.0, 0.0)
    }
}
