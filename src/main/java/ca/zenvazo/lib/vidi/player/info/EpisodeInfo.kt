/*
 * Describes one episode by id, number and name, with playing and locked flags.
 */
package ca.zenvazo.lib.vidi.player.info

import java.io.Serializable

data class EpisodeInfo(
    val id: Int,
    val number: Int,
    val name: String,
    val nowPlaying: Boolean = false,
    val isLocked: Boolean = false,
) : Serializable
