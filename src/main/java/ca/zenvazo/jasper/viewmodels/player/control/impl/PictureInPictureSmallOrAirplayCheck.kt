/*
 * Computes hidden state off web: the button hides when picture-in-picture is unavailable, AirPlay
 * is streaming, or the small mobile display mode is on.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class PictureInPictureSmallOrAirplayCheck(
    private val isPictureInPictureAvailable: Boolean
) : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        val (isSmallPlayerOnMobile, isAirplayStreaming) = pair
        return !isPictureInPictureAvailable || isAirplayStreaming || isSmallPlayerOnMobile
    }
}
