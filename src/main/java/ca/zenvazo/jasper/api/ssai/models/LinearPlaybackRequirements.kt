package ca.zenvazo.jasper.api.ssai.models

/**
 * The regions of a stitched stream that must play through (its ads): no seeking into or across
 * them. Positions are in seconds of the stitched stream.
 */
data class LinearPlaybackRequirements(private val regions: List<TimeRange> = emptyList()) {

    fun linearRegions(): List<TimeRange> = regions

    fun isLinearPlaybackRequiredFor(positionInSeconds: Double): Boolean =
        regions.firstContaining(positionInSeconds) != null

    /**
     * The seconds of linear regions played before the given stream position (a region under way
     * counts up to the position).
     */
    fun linearSecondsBeforeTimestamp(atPositionInSeconds: Double): Double =
        regions.sumOf { region ->
            val end = region.startInSeconds + region.lengthInSeconds
            when {
                region.startInSeconds >= atPositionInSeconds -> 0.0
                end <= atPositionInSeconds -> region.lengthInSeconds
                else -> atPositionInSeconds - region.startInSeconds
            }
        }

    /**
     * The stream position of a content position: each region that starts before it pushes it
     * further by the region's length.
     */
    fun correctPlayheadPosition(atPositionInSeconds: Double): Double =
        regions.sortedBy { it.startInSeconds }.fold(atPositionInSeconds) { position, region ->
            if (region.startInSeconds <= position) position + region.lengthInSeconds else position
        }
}
