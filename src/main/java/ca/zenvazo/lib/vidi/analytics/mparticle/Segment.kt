/*
 * One playable span between two positions, with the playhead position at the time it is reported.
 */
package ca.zenvazo.lib.vidi.analytics.mparticle

internal data class Segment(
    val index: Int,
    val title: String,
    val startPositionInMillis: Long,
    val endPositionInMillis: Long,
    val playheadPositionInMillis: Long) {

    /**
     * Worked out once from the constructor values; for example, 30000 to 90000 gives 60000.
     */
    private val durationInMillis = endPositionInMillis - startPositionInMillis

    fun getDurationInMillis() = durationInMillis
}
