package ca.zenvazo.lib.vidi.player.info

import java.io.Serializable

/**
 * Data class that holds and serves data for the season layer.
 */
data class SeasonInfo(
    val season: String,
    val episodes: List<EpisodeInfo>
) : Serializable
