/*
 * Returns true only when not casting and the current ad break index is at most 1, so (false, 2)
 * gives false.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

internal object AdBreakCounterVisibility : ((Pair<Boolean, Int>) -> Boolean) {
    override fun invoke(value: Pair<Boolean, Int>): Boolean {
        val (isCasting, currentPlayingAdBreakIndex) = value
        return currentPlayingAdBreakIndex <= 1 && !isCasting
    }
}
