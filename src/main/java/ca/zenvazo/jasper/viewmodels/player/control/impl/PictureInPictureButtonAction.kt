/*
 * Wraps a fresh toggle in a ViewModelAction for each active-state value, so the button's action is
 * rebuilt whenever picture-in-picture starts or stops.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class PictureInPictureButtonAction(
    private val viewModel: JasperControlOverlayViewModelImpl
) : (Boolean) -> ViewModelAction {
    override fun invoke(isPictureInPictureActive: Boolean): ViewModelAction {
        return ViewModelAction(PictureInPictureToggleAction(isPictureInPictureActive, viewModel))
    }
}
