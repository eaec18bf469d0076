/*
 * Extends the control overlay factory so that a TV overlay can get all its pieces from one object.
 * It adds panel buttons, a seek bar driven by three boolean streams, and a flag that picks the
 * button style.
 */
package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel

import org.reactivestreams.Publisher

interface JasperTvControlOverlayViewModelFactory : JasperControlOverlayViewModelFactory {
    fun audioTvPanelButton(): JasperPanelButtonViewModel
    fun closedCaptionsTvPanelButton(): JasperPanelButtonViewModel
    fun playbackSpeedTvPanelButton(): JasperPanelButtonViewModel
    fun tvSeekBar(
        isSeekbarHidden: Publisher<Boolean>,
        requiresLinearPlayback: Publisher<Boolean>,
        isAccessibilityActive: Publisher<Boolean>
    ): JasperTvSeekBarViewModel

    val useExpandedButtonStyle: Boolean
}
