/*
 * Adapts the player controller into a no-argument function whose every call invokes
 * onTvForwardMediaEvent on it.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class TvForwardMediaEventAction(receiver: JasperPlayerControllerViewModel) :
    Function0<Unit> {
    private val viewModel: JasperPlayerControllerViewModel

    override operator fun invoke() {
        viewModel.onTvForwardMediaEvent()
    }

    init {
        viewModel = receiver
    }
}
