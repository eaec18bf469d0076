/*
 * Function value that, when called, closes the closed caption panel through the controller's
 * tvRemoteHandler, always passing true.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class TvPanelsClosedCaptionCloseAction(
    controller: JasperPlayerControllerViewModel,
) : Function0<Unit> {
    private val controller: JasperPlayerControllerViewModel

    override operator fun invoke() {
        controller.tvRemoteHandler.closeClosedCaptionPanel(true)
    }

    init {
        this.controller = controller
    }
}
