/*
 * Hides the next-content button unless up-next is valid and the player has ended. For example, a
 * valid up-next while playback is still running stays hidden.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlayerState

internal object NextContentHiddenFilter : (Pair<Boolean, JasperPlayerState>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, JasperPlayerState>): Boolean {
        val (hasValidUpNext, playerState) = pair
        return !hasValidUpNext || playerState != JasperPlayerState.ENDED
    }
}
