/*
 * Declares how a web-cast overlay gets its play/pause button and tooltip, with an inert default.
 */
package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel

import com.dralanor.trikot.viewmodels.LabelViewModel

interface JasperWebCastControlOverlayViewModelFactory {
    fun createWebCastPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel
    fun createWebCastPlayPauseButtonTooltip(): LabelViewModel

    companion object {
        /**
         * A single instance is created with the companion and returned to every caller of none.
         */
        val none: JasperWebCastControlOverlayViewModelFactory = NoOpJasperWebCastControlOverlayViewModelFactory()
    }
}
