/*
 * Combines two flags into whether described video is enabled: true if either is true, e.g. (false,
 * true) gives true.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal object DescribedVideoEnabledCombiner: (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(p1: Pair<Boolean, Boolean>): Boolean {
        val isAnyTrackAvailable = p1.first
        val isCurrentTrackDescribed = p1.second
        return isAnyTrackAvailable || isCurrentTrackDescribed
    }
}
