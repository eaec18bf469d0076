/*
 * Handles a tap using the active flag captured at construction: it stops picture-in-picture if
 * active and otherwise asks to start it. The tap argument is ignored.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class PictureInPictureToggleAction(
    private val isPictureInPictureActive: Boolean,
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (isPictureInPictureActive) {
            viewModel.player.stopPictureInPicture()
        } else {
            viewModel.player.startPictureInPictureIfAvailable()
        }
    }
}
