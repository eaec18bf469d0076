/*
 * Defines the contract that player control overlay views bind to: buttons, labels, nested view
 * models for the seek bar, volume and live indicator, and publishers for state that changes during
 * playback. It has no behaviour of its own, so every member has to be supplied by an
 * implementation, including controls that a platform never shows.
 */
package ca.zenvazo.jasper.viewmodels.player.control

import ca.zenvazo.jasper.viewmodels.player.WatchAgainButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.remote.JasperPlayerControl
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

import org.reactivestreams.Publisher

interface JasperControlOverlayViewModel : ViewModel {
    val playPauseButton: ButtonViewModel
    val displayModeButton: ButtonViewModel
    val seekBar: JasperSeekBarViewModel
    val skipBackwardButton: ButtonViewModel
    val skipForwardButton: ButtonViewModel
    val fullscreenButton: ButtonViewModel
    val airplayButton: ButtonViewModel
    val pictureInPictureButton: ButtonViewModel
    val castButton: ButtonViewModel
    val settingsButton: ButtonViewModel
    val languageButton: ButtonViewModel
    val closedCaptionsButton: ButtonViewModel
    val infoButton: ButtonViewModel
    val backButton: ButtonViewModel
    val closeFloatPlayerButton: ButtonViewModel
    val shareButton: ButtonViewModel
    /**
     * This is the only button typed as MutableButtonViewModel rather than the read-only
     * ButtonViewModel. Code holding the interface can therefore change this button's properties
     * after creation.
     */
    val multiplexButton: MutableButtonViewModel
    val describedVideoButton: ButtonViewModel
    val nextContentButton: ButtonViewModel
    val volumeControl: JasperVolumeControlViewModel
    val tvGoToLiveButton: ButtonViewModel
    val airplayMessage: LabelViewModel
    val contentTitle: LabelViewModel
    val contentMainTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel
    val watchAgainButton: WatchAgainButtonViewModel
    val liveIndicator: JasperLiveIndicatorViewModel
    /**
     * These members are streams, unlike the fixed view-model properties around them. Views must
     * subscribe to them to follow updates rather than reading them once.
     */
    val requiresLinearPlayback: Publisher<Boolean>
    val episodesButton: JasperPanelButtonViewModel
    val isCustomBrandZoneVisible: Publisher<Boolean>
    val remoteControls: Publisher<List<JasperPlayerControl>>
    /**
     * Each tooltip below pairs with the button of the same base name above. The interface does not
     * link the two, so a new button with a tooltip needs both members declared, and each
     * implementation has to fill both in.
     */
    val playPauseButtonTooltip: LabelViewModel
    val fullScreenButtonTooltip: LabelViewModel
    val skipBackwardButtonTooltip: LabelViewModel
    val skipForwardButtonTooltip: LabelViewModel
    val settingsButtonTooltip: LabelViewModel
    val languageButtonTooltip: LabelViewModel
    val closedCaptionsButtonTooltip: LabelViewModel
    val describedVideoButtonTooltip: LabelViewModel
    val infoButtonTooltip: LabelViewModel
    val episodesButtonTooltip: LabelViewModel
    val nextContentButtonTooltip: LabelViewModel
    val castButtonTooltip: LabelViewModel
    val shareButtonTooltip: LabelViewModel
    val watchAgainButtonTooltip: LabelViewModel
    val pictureInPictureButtonTooltip: LabelViewModel
}
