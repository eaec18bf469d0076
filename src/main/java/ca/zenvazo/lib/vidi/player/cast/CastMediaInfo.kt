/*
 * Holds a cast message type, its media statuses and request id.
 */
package ca.zenvazo.lib.vidi.player.cast

data class CastMediaInfo(
    val type: String,
    val status: List<CastMediaStatus>,
    val requestId: Int
)
