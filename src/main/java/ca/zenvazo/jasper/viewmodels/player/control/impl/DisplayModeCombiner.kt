/*
 * Reduces a pair of flags to true only when both are true.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal object DisplayModeCombiner : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Boolean>) = pair.first && pair.second
}
