/*
 * Pairs a segment with whether its completion is still to be reported.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

internal data class SegmentProgress(
    val segment: Segment,
    val inProgress: Boolean = false)
