/*
 * Ignores its argument and asks the view model's cast remote use case to toggle described video.
 */
package ca.zenvazo.jasper.viewmodels.cast

class ToggleDescribedVideoAction internal constructor(private val viewModel: JasperCastRemoteViewModelImpl) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.castRemoteUseCase.toggleDescribedVideo()
    }
}
