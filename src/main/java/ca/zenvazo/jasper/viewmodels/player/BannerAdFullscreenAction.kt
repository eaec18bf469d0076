/*
 * Banner-ad callback that takes the controller's player out of fullscreen when invoked.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class BannerAdFullscreenAction(
    private val controller: JasperPlayerViewModelController
) : () -> Unit {
    override fun invoke() {
        controller.player.setIsFullscreen(false)
    }
}
