package ca.zenvazo.jasper.viewmodels.player

internal class JasperPlayerViewModelControllerViewModel1TvRemoteHandler2(receiver: JasperPlayerViewModelControllerViewModel1) :
    Function0<Unit> {
    private val viewModel: JasperPlayerViewModelControllerViewModel1

    /**
     * Each invocation fires onTvRewindMediaEvent exactly once; repeated presses are not merged
     * here.
     */
    override operator fun invoke() {
        viewModel.onTvRewindMediaEvent()
    }

    init {
        viewModel = receiver
    }
}
