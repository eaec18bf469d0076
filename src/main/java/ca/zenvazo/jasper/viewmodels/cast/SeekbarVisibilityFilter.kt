/*
 * Decides whether the cast seekbar shows: true when the pair's Boolean is true, or the player
 * state is PLAYING_AD, PAUSED_AD or ENDED.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperCastPlayerState

object SeekbarVisibilityFilter :
    (Pair<Boolean, JasperCastPlayerState?>) -> Boolean {
    override fun invoke(input: Pair<Boolean, JasperCastPlayerState?>): Boolean {
        val (isAvailable, playerState) = input
        // A null state with a false flag yields false.
        return isAvailable ||
                playerState == JasperCastPlayerState.PLAYING_AD ||
                playerState == JasperCastPlayerState.PAUSED_AD ||
                playerState == JasperCastPlayerState.ENDED
    }
}
