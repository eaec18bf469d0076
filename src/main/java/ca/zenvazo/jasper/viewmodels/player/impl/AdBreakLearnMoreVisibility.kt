/*
 * Returns true, meaning hidden, when casting or when the click-through URL is an empty string.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

internal object AdBreakLearnMoreVisibility : ((Pair<Boolean, String>) -> Boolean) {
    override fun invoke(value: Pair<Boolean, String>): Boolean {
        val (isCasting, clickThroughUrl) = value
        return isCasting || clickThroughUrl == ""
    }
}
