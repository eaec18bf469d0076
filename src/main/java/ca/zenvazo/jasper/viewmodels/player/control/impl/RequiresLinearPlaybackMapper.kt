/*
 * Returns true only when the first flag is set and the second is not.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal object RequiresLinearPlaybackMapper : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        return pair.first && !pair.second
    }
}
