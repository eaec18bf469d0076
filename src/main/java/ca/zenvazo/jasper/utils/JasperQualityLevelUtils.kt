/*
 * Maps a stream's quality levels onto the fixed JasperVideoQuality tiers. Both public functions
 * first sort levels by resolution, then bandwidth, highest first, so a search from the front meets
 * the best candidate first. One function picks a single level for a requested tier. The other
 * builds the selectable list: AUTO followed by one relabelled level per tier that has a match.
 */
package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality

object JasperQualityLevelUtils {
    fun getBestQualityLevelFromVideoQuality(
        qualityLevels: List<JasperQualityLevel>,
        requestedQuality: JasperVideoQuality
    ): JasperQualityLevel? {
        // Because of the sort, the first level at or below the requested resolution wins; for
        // levels 1080, 720 and 480 with 720 requested, the 720 level with the highest bandwidth is
        // returned. Levels without a resolution sort last and never match, so the result is null
        // if no level qualifies.
        return qualityLevels.sortedWith(
            compareByDescending<JasperQualityLevel> { it.resolution }
                .thenByDescending { it.bandwidth }
        ).find { level ->
            level.resolution?.let { resolution ->
                resolution <= requestedQuality.resolution
            } ?: false
        }
    }

    fun groupQualityLevels(qualityLevels: List<JasperQualityLevel>): List<JasperQualityLevel> {
        val sortedQualityLevels = qualityLevels.sortedWith(
            compareByDescending<JasperQualityLevel> { it.resolution }
                .thenByDescending { it.bandwidth }
        )

        // Each tier covers resolutions above the next lower tier's resolution and up to its own,
        // and only its best match is kept; tiers with no match drop out. If every tier is empty,
        // the caller's list is used unsorted.
        val categorizedLevels = listOfNotNull(
            sortedQualityLevels.findQualityLevels(JasperVideoQuality.ULTIMATE, JasperVideoQuality.BEST.resolution),
            sortedQualityLevels.findQualityLevels(JasperVideoQuality.BEST, JasperVideoQuality.GOOD.resolution),
            sortedQualityLevels.findQualityLevels(JasperVideoQuality.GOOD, JasperVideoQuality.DATASAVER.resolution),
            sortedQualityLevels.findQualityLevels(JasperVideoQuality.DATASAVER, JasperVideoQuality.LOWEST.resolution),
            sortedQualityLevels.findQualityLevels(JasperVideoQuality.LOWEST, 0)
        ).takeIf {
            it.isNotEmpty()
        } ?: qualityLevels

        return listOf(JasperQualityLevel.AUTO) + categorizedLevels
    }

    /**
     * The early return leaves this function with null as soon as a level has no resolution. Since
     * those levels sort last, that only happens after every resolved level has failed the range
     * check. A match keeps its track and bandwidth but takes the tier's resolution and quality.
     */
    private fun List<JasperQualityLevel>.findQualityLevels(
        upperBoundQuality: JasperVideoQuality,
        lowerBoundResolution: Int
    ) = find { level ->
        level.resolution?.let { resolution ->
            resolution <= upperBoundQuality.resolution && resolution > lowerBoundResolution
        } ?: return null
    }?.let {
        JasperQualityLevel(
            trackId = it.trackId,
            bandwidth = it.bandwidth,
            resolution = upperBoundQuality.resolution,
            quality = upperBoundQuality
        )
    }
}
