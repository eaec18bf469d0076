/*
 * Compares a previous and a current player state. It returns true only when the current state is
 * SWITCHING_CONTENT and the previous one was buffering, READY_TO_PLAY or PLAYING_AD. Any other
 * previous state gives false.
 */
package ca.zenvazo.jasper.player

internal object ContentSwitchCompletedChecker : (Pair<JasperPlayerState, JasperPlayerState>) -> Boolean {
    override fun invoke(pair: Pair<JasperPlayerState, JasperPlayerState>): Boolean {
        val (before, now) = pair
        val readyContentStates =
            before.isBuffering() ||
                before == JasperPlayerState.READY_TO_PLAY ||
                before == JasperPlayerState.PLAYING_AD
        return now == JasperPlayerState.SWITCHING_CONTENT && readyContentStates
    }
}
