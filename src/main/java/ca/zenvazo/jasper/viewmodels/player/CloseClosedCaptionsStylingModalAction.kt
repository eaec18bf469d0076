/*
 * Closes the captions styling modal by resuming content if needed, clearing its open flag, then
 * running the optional callback.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class CloseClosedCaptionsStylingModalAction(private val viewModel: JasperPlayerControllerViewModel, private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        viewModel.resumeContentIfNecessary()
        viewModel.isClosedCaptionsStylingModalOpen.value = false
        this.onAnimationEnd?.invoke()
    }
}
