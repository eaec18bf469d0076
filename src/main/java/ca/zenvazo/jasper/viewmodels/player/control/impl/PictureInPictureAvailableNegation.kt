/*
 * Computes hidden state on web: true when picture-in-picture is unavailable or the player is
 * already floating.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class PictureInPictureAvailableNegation(
    private val isPictureInPictureAvailable: Boolean
) : (Boolean) -> Boolean {
    override fun invoke(isFloating: Boolean): Boolean =
        !isPictureInPictureAvailable || isFloating
}
