/*
 * Declares what a view needs to render the player while an ad break plays. It covers break labels,
 * playback, fullscreen, cast and volume controls, plus a progress bar and tooltips.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperPlayerAdOverlayViewModel : ViewModel {
    val progressBar: JasperProgressBarViewModel
    /**
     * Closes the float player during an ad, separately from backButton.
     */
    val closeFloatPlayerButton: ButtonViewModel
    val adBreakRemainingTimeLabel: LabelViewModel
    val adBreakCounterLabel: LabelViewModel
    val adBreakLearnMoreButton: ButtonViewModel
    val adBreakTimestampLabel: LabelViewModel
    val adBreakDurationLabel: LabelViewModel
    val adBreakCurrentTimeLabel: LabelViewModel
    /**
     * The click-through URL is exposed as a label view model rather than a raw string.
     */
    val adBreakClickThroughUrl: LabelViewModel
    val backButton: ButtonViewModel
    val playPauseButton: ButtonViewModel
    val playPauseButtonTooltip: LabelViewModel
    /**
     * The hint is nullable, so a null emission means no Android TV hint for the play/pause button.
     */
    val playPauseButtonAndroidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?>
    val fullscreenButton: ButtonViewModel
    val fullScreenButtonTooltip: LabelViewModel
    val castButton: ButtonViewModel
    val castButtonTooltip: LabelViewModel
    val volumeControl: JasperVolumeControlViewModel
}
