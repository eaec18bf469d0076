/*
 * Reports when playback first passes fixed percentages of a known duration. updatePosition turns
 * each playhead position into a percentage and notifies the listener of every threshold newly
 * reached. Each threshold is then dropped from the pending list, so the listener hears about it
 * once per tracker.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

internal class MilestoneTracker(
    private val durationInMillis: Long,
    private val milestoneTrackerListener: MilestoneTrackerListener) {

    private companion object {

        val FIVE_PERCENT_MILESTONE = Milestone(5)
        val FIFTEEN_PERCENT_MILESTONE = Milestone(15)
        val TWENTY_FIVE_PERCENT_MILESTONE = Milestone(25)
        val FIFTY_PERCENT_MILESTONE = Milestone(50)
        val SEVENTY_FIVE_PERCENT_MILESTONE = Milestone(75)
        val EIGHTY_FIVE_PERCENT_MILESTONE = Milestone(85)
        val NINETY_FIVE_PERCENT_MILESTONE = Milestone(95)
    }

    /**
     * Kept in ascending order, so thresholds reached in the same update are reported from smallest
     * to largest.
     */
    private var unreachedMilestones: List<Milestone> =
        listOf(
            FIVE_PERCENT_MILESTONE,
            FIFTEEN_PERCENT_MILESTONE,
            TWENTY_FIVE_PERCENT_MILESTONE,
            FIFTY_PERCENT_MILESTONE,
            SEVENTY_FIVE_PERCENT_MILESTONE,
            EIGHTY_FIVE_PERCENT_MILESTONE,
            NINETY_FIVE_PERCENT_MILESTONE)

    fun updatePosition(playheadPositionInMillis: Long) {
        // A zero or negative duration disables tracking, which also avoids dividing by zero.
        if (durationInMillis > 0) {
            // For example, 60000 ms of a 200000 ms duration gives 30.0, which reaches 5, 15 and 25
            // in one call. Positions past the end exceed 100 and reach all remaining thresholds.
            val currentPercentage = (100.0 * playheadPositionInMillis / durationInMillis)
            val (reachedMilestones, remainingMilestones) =
                unreachedMilestones.partition {
                    currentPercentage >= it.percentage
                }

            reachedMilestones.forEach { reachedMilestone ->
                milestoneTrackerListener.onMilestoneReached(reachedMilestone, playheadPositionInMillis)
            }

            // Seeking backwards never re-fires a threshold, because reached thresholds are no
            // longer in this list.
            unreachedMilestones = remainingMilestones
        }
    }
}
