/*
 * Cue points split the content into numbered segments, and updatePosition follows the playhead
 * through them. At most one segment is tracked at a time in segmentInProgress. Each segment gets
 * one start event, and it is reported complete when the playhead reaches its end, moves into
 * another segment, or endPlaying is called. Without cue points, startPlaying tracks a single
 * segment from the start position to the end of the content.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

/**
 * Detects user progression through segments of playable content, and notifies an
 * [SegmentTrackerListener] which segments the user has begun playing and which ones have been
 * fully played through.
 */
internal class SegmentTracker(
    private val contentTitle: String?,
    private val contentDurationInMillis: Long,
    private val segmentTrackerListener: SegmentTrackerListener) {

    private companion object {

        const val MILLIS_IN_SEC = 1000
        /**
         * Placeholder playhead for segments built from cue points, until a dispatch copy fills in
         * the real position.
         */
        const val SEGMENT_NOT_STARTED_PLAYHEAD_POSITION = -1L
    }

    /**
     * Null when no segment is tracked; inProgress false means the segment has already been
     * reported complete.
     */
    private var segmentInProgress: SegmentProgress? = null
    private val segmentList: MutableList<Segment> = ArrayList()

    /**
     * Replaces the segment list but leaves segmentInProgress as it is. For example, cues [0.0,
     * 30.5, 90.0] with a 120000 ms duration give spans 0–30000, 30000–90000 and 90000–120000.
     */
    fun setCuePoints(cuePoints: List<Float>) {
        segmentList.clear()
        cuePoints.forEachIndexed { index, cueInSec ->
            // Segments expected as human readable values
            val segmentIndex = index + 1
            val nextCueInSec = if (index < cuePoints.size - 1) cuePoints[index + 1] else null
            // toLong truncates fractions before scaling, so 30.5 s becomes 30000 ms.
            val millisCueInSec = cueInSec.toLong() * MILLIS_IN_SEC
            val millisNextCueInSec = when {
                nextCueInSec != null -> nextCueInSec.toLong() * MILLIS_IN_SEC
                else -> contentDurationInMillis
            }
            segmentList.add(Segment(
                segmentIndex,
                buildSegmentTitle(segmentIndex),
                millisCueInSec,
                millisNextCueInSec,
                SEGMENT_NOT_STARTED_PLAYHEAD_POSITION))
        }
    }

    /**
     * Only acts when no cue points are set. The segment it creates is not put in segmentList, so
     * later updatePosition calls never match it, and only endPlaying completes it.
     */
    fun startPlaying(playheadPositionInMillis: Long) {
        if (segmentList.isEmpty()) {
            val segment = Segment(
                1,
                buildSegmentTitle(1),
                playheadPositionInMillis,
                contentDurationInMillis,
                playheadPositionInMillis)
            segmentInProgress = SegmentProgress(segment, true)
            dispatchSegmentStarted(segment, playheadPositionInMillis)
        }
    }

    /**
     * Reports any pending completion at the content duration, then clears tracking; a segment
     * already reported complete is cleared without a new event.
     */
    fun endPlaying() {
        completeSegmentInProgressIfAny(contentDurationInMillis)
    }

    fun updatePosition(playheadPositionInMillis: Long) {
        // Bounds are inclusive and neighbouring segments share an edge, so a playhead exactly on a
        // cue matches the earlier segment. A playhead outside every segment leaves all state
        // unchanged.
        val segmentAtPlayhead = segmentList.firstOrNull {
            !(it.startPositionInMillis > playheadPositionInMillis ||
                    it.endPositionInMillis < playheadPositionInMillis)
        }
        segmentAtPlayhead?.run {
            val previousProgress = segmentInProgress
            // Moving into a different segment finishes the old one first, so its completion is
            // reported before the new segment's start.
            if (previousProgress != null && previousProgress.segment.index != index) {
                completeSegmentInProgressIfAny(playheadPositionInMillis)
            } else if (playheadPositionInMillis >= segmentAtPlayhead.endPositionInMillis &&
                    previousProgress?.inProgress != false) {
                // Mark segment as completed
                segmentInProgress = segmentInProgress?.copy(inProgress = false)
                // Completion fires once, because the copy above sets inProgress to false and
                // blocks this branch on later updates in the same segment.
                dispatchSegmentCompleted(segmentAtPlayhead, playheadPositionInMillis)
            }

            // Null here only after the previous segment was finished, or when nothing was tracked
            // yet.
            if (segmentInProgress == null) {
                // Start new segment
                segmentInProgress = SegmentProgress(segmentAtPlayhead, true)
                dispatchSegmentStarted(segmentAtPlayhead, playheadPositionInMillis)
            }
        }
    }

    /**
     * For example, title "Show" and index 2 give "Show - Segment 2", and a null title gives
     * "Segment 2".
     */
    private fun buildSegmentTitle(segmentIndex: Int) =
        if (contentTitle != null) "$contentTitle - Segment $segmentIndex"
        else "Segment $segmentIndex"

    private fun completeSegmentInProgressIfAny(playheadPositionInMillis: Long) {
        segmentInProgress?.run {
            if (inProgress) {
                dispatchSegmentCompleted(segment, playheadPositionInMillis)
            }
            // Cleared even when no event was sent, so the next updatePosition can start a new
            // segment.
            segmentInProgress = null
        }
    }

    /**
     * Dispatches send a copy that carries the current playhead, so stored segments keep their
     * original position.
     */
    private fun dispatchSegmentStarted(segment: Segment, playheadPositionInMillis: Long) {
        segmentTrackerListener.onSegmentStarted(segment.copy(
            playheadPositionInMillis = playheadPositionInMillis))
    }

    private fun dispatchSegmentCompleted(segment: Segment, playheadPositionInMillis: Long) {
        segmentTrackerListener.onSegmentCompleted(segment.copy(
            playheadPositionInMillis = playheadPositionInMillis))
    }
}
