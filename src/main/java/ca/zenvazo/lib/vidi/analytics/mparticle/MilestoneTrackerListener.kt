/*
 * Receives each progress threshold once, with the playhead position that reached it.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

internal interface MilestoneTrackerListener {
    fun onMilestoneReached(milestone: Milestone, playheadPositionInMillis: Long)
}
