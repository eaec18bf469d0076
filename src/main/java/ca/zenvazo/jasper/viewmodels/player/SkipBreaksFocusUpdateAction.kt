/*
 * Adapts the player controller into a function value: each call forwards the given TV control to
 * forceFocusUpdate and returns Unit.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvControl

internal class SkipBreaksFocusUpdateAction(receiver: JasperPlayerControllerViewModel) :
    Function1<JasperTvControl, Unit> {
    private val viewModel: JasperPlayerControllerViewModel
    override operator fun invoke(control: JasperTvControl) {
        viewModel.forceFocusUpdate(control)
    }

    init {
        viewModel = receiver
    }
}
