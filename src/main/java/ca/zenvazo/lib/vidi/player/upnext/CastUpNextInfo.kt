package ca.zenvazo.lib.vidi.player.upnext

/**
 * Cast Up Next Info
 *
 * Holds information related to Cast Up Next.
 *
 */
data class CastUpNextInfo(
    val isVisible: Boolean,
    val contentId: Int,
    val showName: String,
    val episodeInfo: String,
    val image: String?,
    val duration: Double,
    val currentOffset: Double,
    val currentDuration: Double,
    val upNextJump: UpNextJump?,
    val upnextWindow: UpNextWindow?
) {
    // Equality only depends on visibility and content ID
    override fun equals(other: Any?): Boolean =
        if (other is CastUpNextInfo) isVisible == other.isVisible && contentId == other.contentId
        else false

    /**
     * Hashes only the two fields equals compares, so equal objects share a hash. Example: visible
     * with contentId 5 gives 1231 * 31 + 5 = 38166.
     */
    override fun hashCode(): Int = isVisible.hashCode() * 31 + contentId
}
