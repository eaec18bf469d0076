/*
 * Supplies web-cast controls that do nothing. Each call returns a new no-op play/pause button or a
 * new empty mutable label, so callers get usable objects without any cast wiring.
 */
package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

class NoOpJasperWebCastControlOverlayViewModelFactory : JasperWebCastControlOverlayViewModelFactory {

    override fun createWebCastPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel = NoOpWebCastPlayPauseButtonViewModel()

    override fun createWebCastPlayPauseButtonTooltip(): LabelViewModel = MutableLabelViewModel()
}
