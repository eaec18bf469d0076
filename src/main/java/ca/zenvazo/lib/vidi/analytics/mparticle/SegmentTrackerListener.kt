/*
 * Receives a segment copy that holds the playhead position where each start or completion
 * happened.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

internal interface SegmentTrackerListener {
    fun onSegmentStarted(segment: Segment)
    fun onSegmentCompleted(segment: Segment)
}
