/*
 * True only when the first flag is set and the second is not.
 */
package ca.zenvazo.jasper.player

private object JasperKorePlayerLiveWithoutFlag : (Pair<Boolean, Boolean>) -> Boolean {

    override fun invoke(liveFlags: Pair<Boolean, Boolean>): Boolean =
        liveFlags.first && !liveFlags.second
}
