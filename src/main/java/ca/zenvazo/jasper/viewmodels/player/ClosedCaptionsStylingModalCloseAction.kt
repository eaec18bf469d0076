/*
 * Adapts the view model's closeClosedCaptionsStylingModal to a function that takes an optional
 * animation-end callback and passes it on unchanged.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class ClosedCaptionsStylingModalCloseAction(private val viewModel: JasperPlayerControllerViewModel) : ((() -> Unit)?) -> Unit {
    override fun invoke(onAnimationEnd: (() -> Unit)?) = this.viewModel.closeClosedCaptionsStylingModal(onAnimationEnd)
}
