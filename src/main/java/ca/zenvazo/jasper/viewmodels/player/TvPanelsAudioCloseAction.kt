/*
 * Function value that, when called, closes the audio panel through the controller's
 * tvRemoteHandler, always passing true.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class TvPanelsAudioCloseAction(
    controller: JasperPlayerControllerViewModel,
) : Function0<Unit> {
    private val controller: JasperPlayerControllerViewModel

    override operator fun invoke() {
        controller.tvRemoteHandler.closeAudioPanel(true)
    }

    init {
        this.controller = controller
    }
}
