/*
 * Function value that, when called, closes the playback speed panel through the controller's
 * tvRemoteHandler, always passing true.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class TvPanelsPlaybackSpeedCloseAction(
    controller: JasperPlayerControllerViewModel,
) : Function0<Unit> {
    private val controller: JasperPlayerControllerViewModel

    override operator fun invoke() {
        controller.tvRemoteHandler.closePlaybackSpeedPanel(true)
    }

    init {
        this.controller = controller
    }
}
