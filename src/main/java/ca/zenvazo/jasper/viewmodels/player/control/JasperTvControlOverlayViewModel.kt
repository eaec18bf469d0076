/*
 * Extends the general control overlay contract for a TV layout. It adds a TV seek bar and header,
 * a list of bottom panel buttons, and audio, closed-caption and playback-speed panel buttons with
 * their tooltips. Because it inherits every JasperControlOverlayViewModel member, a TV
 * implementation must still supply all of the base buttons and labels as well.
 */
package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

import org.reactivestreams.Publisher

interface JasperTvControlOverlayViewModel : JasperControlOverlayViewModel {
    val tvSeekBar: JasperTvSeekBarViewModel
    val headerTvViewModel: JasperTvHeaderViewModel
    val bottomButtonsList: ListViewModel<JasperPanelButtonViewModel>
    /**
     * This is a plain Boolean, not a Publisher, so the button style is fixed for the lifetime of
     * the view model.
     */
    val useExpandedButtonStyle: Boolean
    val fireTvBottomButtonsListAccessibilityLabelSuffix: Publisher<String>
    val audioTvPanelButton: JasperPanelButtonViewModel
    val closedCaptionsTvPanelButton: JasperPanelButtonViewModel
    val playbackSpeedTvPanelButton: JasperPanelButtonViewModel
    val audioTvPanelButtonTooltip: LabelViewModel
    val closedCaptionsTvPanelButtonTooltip: LabelViewModel
    val playbackSpeedTvPanelButtonTooltip: LabelViewModel
}
