/*
 * Adapts the player controller into a no-argument function whose every call invokes
 * onTvRewindMediaEvent on it.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class TvRewindMediaEventAction(receiver: JasperPlayerControllerViewModel) :
    Function0<Unit> {
    private val viewModel: JasperPlayerControllerViewModel

    override operator fun invoke() {
        viewModel.onTvRewindMediaEvent()
    }

    init {
        viewModel = receiver
    }
}
