package ca.zenvazo.jasper.player

import kotlin.Pair

/**
 * True when casting was active before and no longer is.
 */
internal object HasStoppedCastingPredicate : (Pair<Boolean?, Boolean>) -> Boolean {
    override fun invoke(change: Pair<Boolean?, Boolean>): Boolean {
        val previousIsCasting = change.first
        val isCasting = change.second

        // A null previous value, meaning no earlier state, never counts as having stopped.
        return previousIsCasting == true && !isCasting
    }
}
